package com.rensanix.quickjs.utils;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Path;
import com.github.catvod.utils.Util;
import com.rensanix.android.tv.App;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import unnamed.ArgRunnable;

/**
 * The scripts of the JS spiders: fetched from their address and kept under the cache folder (written on the
 * app's executor, ArgRunnable kind 8), so that the kept copy serves when the address can't be reached.
 */
public class Module {

    /** The script at the address; the kept copy when the fetch fails, "" when there is none. */
    public static String fetch(String url) {
        // The file name is the md5 of the whole address, query included, so each distinct address
        // keeps its own copy under cache/js.
        File file = new File(Path.cache(), "js" + File.separator + Util.md5(url) + ".js");
        try (okhttp3.Response response = OkHttp.newCall(url).execute()) {
            // A non-2xx answer is thrown so it falls back to the kept copy like a network error.
            if (!response.isSuccessful()) throw new java.io.IOException(url + ": " + response.code());
            byte[] data = response.body().bytes();
            // The write happens on the app's executor and isn't awaited; the fresh text is
            // returned at once.
            App.execute(new ArgRunnable(file, data, 8));
            // Decoded as UTF-8 whatever charset the server names.
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return file.exists() ? Path.read(file.getAbsolutePath()) : "";
        }
    }

    public static void writeToFile(File file, byte[] data) {
        // Makes the js folder on the first write; a failed write is only logged.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
