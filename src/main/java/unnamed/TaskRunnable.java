/*
 * Packs several background jobs into one Runnable: kind picks the job, and target, first, second
 * and third carry its untyped arguments, whose casts must match the kind or run throws
 * ClassCastException. Kind 2 resolves an image url to a local cache file, downloading when needed,
 * and hands the path or null to the download manager. Kind 3 loads a jar entry and raises a done
 * flag, kind 4 delivers parse results and releases the session, and other kinds request a video
 * url and count down a latch.
 */
package unnamed;

import android.text.TextUtils;

import com.rensanix.android.tv.manager.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run; every value other than 0 to 4, negatives included, falls to the
     * default branch.
     */
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(int kind, Object target, Object first, Object second, Object third) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0 and 1 report a preload error for a media item or source through the preload
            // manager's private state, which no public call reaches, so they do nothing.
            case 0:
                return;
            case 1:
                return;
            case 2: {
                ImageCacheManager cacheManager = (ImageCacheManager) target;
                String url = (String) first;
                String path = null;
                // An empty url or key skips both cache and network and still reports a null path
                // to the callback.
                if (!TextUtils.isEmpty(url)) {
                    String key = (String) second;
                    if (!TextUtils.isEmpty(key)) {
                        // The cache name hashes url, '_' and key together, so one url under two
                        // keys gets two files.
                        String source = MultiCallbackAdapter.concat3(url, "_", key);
                        String hash;
                        try {
                            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes());
                            StringBuilder builder = new StringBuilder();
                            for (byte b : digest) {
                                // Each byte becomes two lowercase hex digits, giving a
                                // 32-character name; without MD5 the String hashCode stands in,
                                // which can be negative.
                                builder.append(String.format("%02x", b));
                            }
                            hash = builder.toString();
                        } catch (NoSuchAlgorithmException e) {
                            hash = String.valueOf(source.hashCode());
                        }
                        // keep the url's image extension, fall back to .jpg
                        String extension = ".jpg";
                        // The suffix starts at the last dot of the whole url and the match is
                        // case-sensitive; e.g. 'a/b.png' keeps .png, while 'a/b.png?x=1' or
                        // 'a/b.PNG' get .jpg.
                        if (url.contains(".")) {
                            String suffix = url.substring(url.lastIndexOf('.'));
                            if (suffix.matches("\\.(jpg|jpeg|png|gif|bmp|webp)")) {
                                extension = suffix;
                            }
                        }
                        File file = new File(cacheManager.cacheDir, MediaExtractorFactory.concat(hash, extension));
                        // A non-empty file is a cache hit and no request is made; a zero-length
                        // file counts as missing and is fetched again.
                        if (file.exists() && file.length() > 0L) {
                            path = file.getAbsolutePath();
                        } else {
                            HttpURLConnection connection = null;
                            InputStream input = null;
                            FileOutputStream output = null;
                            try {
                                connection = (HttpURLConnection) new URL(url).openConnection();
                                // Timeouts are in milliseconds: 10 s to connect and 15 s per read.
                                connection.setConnectTimeout(10000);
                                connection.setReadTimeout(15000);
                                connection.setRequestMethod("GET");
                                connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android)");
                                // Any status other than 200 leaves path null and creates no file.
                                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    input = connection.getInputStream();
                                    output = new FileOutputStream(file);
                                    byte[] buffer = new byte[8192];
                                    while (true) {
                                        int read = input.read(buffer);
                                        if (read == -1) {
                                            break;
                                        }
                                        output.write(buffer, 0, read);
                                    }
                                    output.flush();
                                    path = file.getAbsolutePath();
                                }
                            } catch (Exception e) {
                                // A failed or partial download is deleted so a later run does not
                                // take it for a cache hit; path stays null.
                                if (file.exists()) {
                                    file.delete();
                                }
                            } finally {
                                try {
                                    if (output != null) {
                                        output.close();
                                    }
                                    if (input != null) {
                                        input.close();
                                    }
                                    if (connection != null) {
                                        connection.disconnect();
                                    }
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }
                // The callback runs on every path, hit, download or failure, with a null path when
                // no file is usable.
                ConfigCallback callback = (ConfigCallback) third;
                DownloadManager.applyCachedImage((DownloadManager) callback.owner, (DownloadRecord) callback.item, path);
                return;
            }
            // Always marks done, even if the jar loader throws, so whoever polls the flag is not left
            // waiting.
            case 3: {
                // Kind 3 arguments: first is the name and second the value handed to
                // JarLoader.load, third a one-element flag array.
                String name = (String) first;
                String value = (String) second;
                boolean[] done = (boolean[]) third;
                JarLoader jarLoader = (JarLoader) target;
                try {
                    jarLoader.load(name, value);
                } finally {
                    done[0] = true;
                }
                return;
            }
            case 4: {
                // The listener is optional, but the session is released either way.
                ParseSession session = (ParseSession) target;
                Players listener = session.callback;
                if (listener != null) {
                    listener.onParseSuccess((Map) first, (String) second, (String) third);
                }
                session.release();
                return;
            }
            default: {
                // Default arguments: first a CountDownLatch, second the source item, third a
                // string passed to requestVideoUrl with false as its last argument.
                CountDownLatch latch = (CountDownLatch) first;
                SourceItem item = (SourceItem) second;
                String value = (String) third;
                ParseSession session = (ParseSession) target;
                try {
                    session.requestVideoUrl(item, value, false);
                } catch (Exception e) {
                    // Errors are only printed; the latch is still counted down in finally, so a
                    // thread awaiting it is released either way.
                    e.printStackTrace();
                } finally {
                    latch.countDown();
                }
                return;
            }
        }
    }
}
