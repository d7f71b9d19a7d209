/*
 * Groups static file helpers: recursive zipping of a folder into an open ZipOutputStream,
 * extraction that drops entries resolving outside the target folder, opening a file in another app
 * through a Uri, a wallpaper file lookup by index, and recursive size totals. The methods are
 * independent and share only the App context and the Path helpers.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.rensanix.android.tv.App;
import com.github.catvod.utils.Path;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class FileUtil {
    /**
     * Entry names are folderName plus the file name, so callers pass a prefix ending in '/' or an
     * empty root; e.g. prefix 'logs/' and file 'a.txt' give entry 'logs/a.txt'. Subfolders recurse
     * with their name appended, folders get no entry of their own, and the stream is left open for
     * the caller.
     */
    public static void zipDirectory(String folderName, File file, ZipOutputStream zos) throws Exception {
        for (File sub : file.listFiles()) {
            if (!sub.isDirectory()) {
                zos.putNextEntry(new ZipEntry(LongFunctionAdapter.builderOf(folderName).append(sub.getName()).toString()));
                try (FileInputStream fis = new FileInputStream(sub)) {
                    byte[] bytes = new byte[4096];
                    while (true) {
                        int len = fis.read(bytes);
                        if (len == -1) {
                            break;
                        }
                        zos.write(bytes, 0, len);
                    }
                }
            } else {
                zipDirectory(LongFunctionAdapter.builderOf(folderName).append(sub.getName()).append("/").toString(), sub, zos);
            }
        }
    }

    public static void unzip(File source, File target) {
        try {
            ZipFile zipFile = new ZipFile(source);
            try {
                // The trailing separator makes the prefix check match whole folder names; for
                // target '/a/b' the prefix is '/a/b/', so '/a/bc/x' is not accepted.
                String targetPath = target.getCanonicalPath() + File.separator;
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    File file = new File(target, entry.getName());
                    // skip entries that would be written outside the target folder
                    if (!file.getCanonicalPath().startsWith(targetPath)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        file.mkdirs();
                    } else {
                        Path.copy(zipFile.getInputStream(entry), file);
                    }
                }
                zipFile.close();
            } catch (Throwable th) {
                try {
                    zipFile.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (Exception e) {
            // Any failure, such as a bad zip or a write error, is only printed; entries already
            // extracted stay and the caller gets no signal.
            e.printStackTrace();
        }
    }

    public static Uri getFileUri(File file) {
        // Before Android N a raw file Uri is used; from N on the file is shared through the
        // FileProvider whose authority is the package name plus '.provider'.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        return FileProvider.getUriForFile(App.get(), App.get().getPackageName() + ".provider", file);
    }

    public static void openFile(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = getFileUri(file);
        String type = URLConnection.guessContentTypeFromName(file.getName());
        if (TextUtils.isEmpty(type)) {
            type = "*/*";
        }
        intent.setDataAndType(uri, type);
        App.get().startActivity(intent);
    }

    public static File getWallpaperFile(int line) {
        return Path.files("wallpaper_" + line);
    }

    public static long directorySize(File file) {
        // Null yields 0 and a plain file its length; a folder sums its children recursively, so an
        // empty folder counts as 0.
        if (file == null) {
            return 0L;
        }
        long size = 0;
        if (file.isDirectory()) {
            for (File child : Path.list(file)) {
                size += directorySize(child);
            }
            return size;
        }
        return file.length();
    }
}
