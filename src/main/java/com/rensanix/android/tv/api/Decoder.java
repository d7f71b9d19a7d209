package com.rensanix.android.tv.api;

import android.util.Base64;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Path;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads a config or payload: from its address (http, or a local file) or from the text itself. Besides
 * plain JSON, two packings that config publishers use are unpacked:
 * - text containing "**": what follows the marker is Base64 of the payload;
 * - text starting "2423": hex of "$#" + key + "#$", then hex of the AES/CBC/PKCS5 cipher text, then
 *   the hex of a 13-character IV; key and IV are padded with "0" to 16 characters.
 */
public class Decoder {

    public static String getJson(String url) throws Exception {
        String text;
        // Any other text is taken to be the config itself.
        if (url.startsWith("http")) text = OkHttp.newCall(url).execute().body().string();
        else if (url.startsWith("file")) text = Path.read(url);
        else text = url;
        return verify(text.trim());
    }

    private static String verify(String data) throws Exception {
        // Everything up to the first "**" is dropped. The decoded text can itself be the "2423"
        // packing, since the next check runs on it.
        if (data.contains("**")) data = new String(Base64.decode(data.substring(data.indexOf("**") + 2), Base64.DEFAULT), StandardCharsets.UTF_8).trim();
        if (data.startsWith("2423")) data = cbc(data);
        return data;
    }

    private static String cbc(String data) throws Exception {
        String hex = data.toLowerCase();
        // end is where the key's closing marker begins. The key's hex runs up to it, and the
        // cipher text starts 4 hex digits after it.
        int end = hex.indexOf("2324");
        String key = pad(new String(toBytes(hex.substring(0, end)), StandardCharsets.UTF_8).replace("$#", ""));
        // The IV is the last 26 hex digits: 13 characters at two digits each.
        String iv = pad(new String(toBytes(hex.substring(hex.length() - 26)), StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(toBytes(hex.substring(end + 4, hex.length() - 26))), StandardCharsets.UTF_8);
    }

    /** The text cut or filled with "0" to 16 characters. */
    private static String pad(String text) {
        // copyOf cuts a longer text to 16 characters. The loop fills a shorter one.
        char[] chars = Arrays.copyOf(text.toCharArray(), 16);
        for (int i = text.length(); i < 16; i++) chars[i] = '0';
        return new String(chars);
    }

    private static byte[] toBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        // With an odd number of digits, the last digit is ignored.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        return bytes;
    }
}
