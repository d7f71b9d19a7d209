/*
 * Checks that Decoder.getJson returns the same JSON for each form a config can take. These are
 * plain text, Base64 after a "**" marker, the hex "2423" cipher packing, and that packing itself
 * Base64-encoded after "**". pack builds the cipher form that the third and fourth checks read.
 */
package com.rensanix.android.tv.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecoderTest {

    private static final String JSON = "{\"sites\":[{\"key\":\"demo\",\"name\":\"示例\"}]}";

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        // Two lowercase hex digits per byte, so the result is twice as long as the input.
        for (byte b : bytes) builder.append(String.format("%02x", b));
        return builder.toString();
    }

    /** The "2423" packing: key and IV are cut or filled with "0" to 16 characters. */
    private static String pack(String text, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key is padded to 16 bytes, but the IV only gains three "0"s, so iv must be 13 bytes
        // to reach AES's 16; "2025010112345" has 13.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec((key + "0000000000000000").substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec((iv + "000").getBytes(StandardCharsets.UTF_8)));
        // The hex of "$#" is "2423", which starts every packed text; the cipher text follows, then
        // the IV without its added zeros.
        return hex(("$#" + key + "#$").getBytes(StandardCharsets.UTF_8)) + hex(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))) + hex(iv.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void readsPlainBase64AndCipherForms() throws Exception {
        String packed = pack(JSON, "rensanix", "2025010112345");
        assertEquals(JSON, Decoder.getJson(JSON));
        // Whatever comes before "**" is skipped.
        assertEquals(JSON, Decoder.getJson("GIF89a...**" + Base64.encodeToString(JSON.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
        assertEquals(JSON, Decoder.getJson(packed));
        assertEquals(JSON, Decoder.getJson("cover**" + Base64.encodeToString(packed.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
    }
}
