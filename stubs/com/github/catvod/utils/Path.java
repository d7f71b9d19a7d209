/*
 * Stand-in for the CatVod SDK's file helpers: the app's folders and plain file copies.
 */
package com.github.catvod.utils;

import com.github.catvod.Init;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Path {

    private static File mkdir(File dir) {
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static File cache() {
        return Init.context().getCacheDir();
    }

    public static File files(String name) {
        return new File(Init.context().getFilesDir(), name);
    }

    /** Media3's download cache. */
    public static File exo() {
        return mkdir(new File(cache(), "exo"));
    }

    /** Where the torrent engine keeps the task named. */
    public static File thunder(String name) {
        return mkdir(new File(mkdir(new File(cache(), "thunder")), name));
    }

    /** Where a backup is unpacked before it is restored. */
    public static File restore() {
        return mkdir(new File(cache(), "restore"));
    }

    /** A local path, with or without the file:// scheme. */
    public static File local(String path) {
        return new File(path.startsWith("file://") ? path.substring(7) : path);
    }

    public static File[] list(File dir) {
        File[] files = dir.listFiles();
        return files == null ? new File[0] : files;
    }

    public static String read(String path) {
        try {
            return new String(Files.readAllBytes(local(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static File write(File file, byte[] data) {
        try {
            mkdir(file.getAbsoluteFile().getParentFile());
            Files.write(file.toPath(), data);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static void copy(InputStream in, File out) {
        try (InputStream input = in; OutputStream output = new FileOutputStream(write(out, new byte[0]))) {
            byte[] buffer = new byte[8192];
            for (int count; (count = input.read(buffer)) != -1; ) output.write(buffer, 0, count);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void copy(File in, File out) {
        try {
            copy(new FileInputStream(in), out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The file itself when it is UTF-8 already; otherwise a UTF-8 copy of it (read as GBK) in the cache. */
    public static File utf8(File file) {
        try {
            byte[] data = Files.readAllBytes(file.toPath());
            try {
                StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(data));
                return file;
            } catch (CharacterCodingException e) {
                String text = new String(data, Charset.forName("GBK"));
                return write(new File(mkdir(new File(cache(), "utf8")), file.getName()), text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            return file;
        }
    }
}
