/*
 * Downloads a video over HTTP to a local file and reports each stage through a callback posted to
 * the Android main thread. A request goes from downloadVideo or runDownload into performDownload,
 * which asks resolveVideoUrl for a playable address and its format. It tries three sources in
 * turn: the URL's own extension, a GET probe whose body may be decoded and searched for a link,
 * and a single HEAD redirect hop. Formats other than M3U8 are streamed to disk by
 * downloadDirectVideo, while M3U8 is handed back to the caller through onError. All work shares
 * one cached thread pool and one main-thread Handler.
 */
package com.rensanix.android.tv.download;

import android.os.Handler;
import android.os.Looper;

import com.rensanix.android.tv.api.Decoder;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import unnamed.ErrorMessages;
import unnamed.JavaApiHelper;
import unnamed.MediaExtractorFactory;

/**
 * 直接视频下载器
 * 支持直接下载视频文件的工具类
 */
public class DirectVideoDownloader {
    
    private static final String TAG = "DirectVideoDownloader";
    /**
     * Size in bytes of each chunk read from the network and written to the file in
     * downloadDirectVideo.
     */
    private static final int BUFFER_SIZE = 8192;
    /**
     * Milliseconds, used as both the connect and read timeout of every connection made by
     * createConnection.
     */
    private static final int TIMEOUT = 30000;
    private static final int MAX_RETRY_COUNT = 3;
    
    /**
     * Cached pool, so each download submitted through downloadVideo gets an idle or new worker
     * thread and several downloads can run at once.
     */
    private ExecutorService executor;
    /**
     * Bound to the main looper, so every callback method runs on the main thread in the order the
     * worker posted it.
     */
    private Handler mainHandler;
    
    /**
     * 视频格式枚举
     */
    public enum VideoFormat {
        MP4, FLV, MKV, AVI, M3U8, UNKNOWN
    }
    
    /**
     * 视频信息类
     */
    public static class VideoInfo {
        private String url;
        private VideoFormat format;
        private Map<String, String> headers;
        
        public VideoInfo(String url, VideoFormat format, Map<String, String> headers) {
            this.url = url;
            this.format = format;
            this.headers = headers;
        }
        
        public String getUrl() { return url; }
        public VideoFormat getFormat() { return format; }
        public Map<String, String> getHeaders() { return headers; }
        
        @Override
        public String toString() {
            return "VideoInfo{url='" + url + "', format=" + format + "}";
        }
    }
    
    /**
     * 下载进度回调接口
     */
    public interface DownloadCallback {
        void onStart(String filename, long totalSize);
        void onProgress(long downloaded, long total, float progress);
        void onError(String error);
        void onComplete(String filePath);
    }
    
    /**
     * The pool and handler are created here and are never replaced; shutdown only stops the pool
     * from taking new work.
     */
    public DirectVideoDownloader() {
        this.executor = Executors.newCachedThreadPool();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * 下载视频 - 主要入口方法
     * @param url 视频URL
     * @param filename 保存文件名
     * @param savePath 保存路径
     * @param headers 请求头
     * @param callback 下载回调
     */
    public void downloadVideo(String url, String filename, String savePath, Map<String, String> headers, DownloadCallback callback) {
        // Returns at once; resolving and downloading run on a pool thread and only the callback
        // reports the outcome.
        executor.submit(() -> performDownload(url, headers, callback, filename, savePath));
    }

    /**
     * Runs the whole download on the calling thread and blocks until it ends, bypassing the pool;
     * callbacks are still posted to the main thread.
     */
    public static void runDownload(DirectVideoDownloader downloader, String url, Map<String, String> headers, DownloadCallback callback, String filename, String savePath) {
        downloader.performDownload(url, headers, callback, filename, savePath);
    }

    /**
     * Exceptions that escape resolution or dispatch are turned into one onError message here, so
     * the callback hears of every failure.
     */
    private void performDownload(String url, Map<String, String> headers, DownloadCallback callback, String filename, String savePath) {
        try {
            VideoInfo videoInfo = resolveVideoUrl(url, headers);
            if (videoInfo == null) {
                notifyError(callback, "无法解析视频地址");
                return;
            }

            // UNKNOWN takes the default branch and is downloaded like the listed direct formats,
            // saved with the extension chosen by getFileExtension.
            switch (videoInfo.getFormat()) {
                case MP4:
                case FLV:
                case MKV:
                case AVI:
                    downloadDirectVideo(videoInfo, filename, savePath, callback);
                    break;
                case M3U8:
                    // The error text carries a fixed marker, a colon and the resolved address, so
                    // the caller can tell a handoff from a real failure and pass the playlist URL
                    // on.
                    notifyError(callback, "M3U8_DELEGATE:" + videoInfo.getUrl());
                    break;
                default:
                    downloadDirectVideo(videoInfo, filename, savePath, callback);
                    break;
            }

        } catch (Exception e) {
            notifyError(callback, ErrorMessages.appendMessage(e, new StringBuilder("下载失败: ")));
        }
    }
    
    /**
     * 解析视频地址
     */
    private VideoInfo resolveVideoUrl(String url, Map<String, String> headers) {
        try {
            // 先检查是否直接是视频文件
            if (isDirectVideoUrl(url)) {
                return new VideoInfo(url, detectVideoFormat(url), headers);
            }

            // 尝试通过API解析视频地址
            String resolvedUrl = resolveApiUrl(url, headers);
            if (resolvedUrl != null && !resolvedUrl.isEmpty()) {
                VideoFormat format = detectVideoFormat(resolvedUrl);
                return new VideoInfo(resolvedUrl, format, headers);
            }

            // 尝试跟随重定向
            String redirectUrl = followRedirects(url, headers);
            if (redirectUrl != null && !redirectUrl.equals(url)) {
                VideoFormat format = detectVideoFormat(redirectUrl);
                return new VideoInfo(redirectUrl, format, headers);
            }
            
        } catch (Exception e) {
        }
        
        return null;
    }
    
    /**
     * 判断是否直接是视频URL
     */
    private boolean isDirectVideoUrl(String url) {
        String lowerUrl = url.toLowerCase();
        return lowerUrl.contains(".mp4") || lowerUrl.contains(".flv") || 
               lowerUrl.contains(".mkv") || lowerUrl.contains(".avi") ||
               lowerUrl.contains(".m3u8");
    }
    
    /**
     * 检测视频格式
     */
    private VideoFormat detectVideoFormat(String url) {
        String lowerUrl = url.toLowerCase();
        if (lowerUrl.contains(".m3u8") || lowerUrl.contains("m3u8")) return VideoFormat.M3U8;
        if (lowerUrl.contains(".mp4")) return VideoFormat.MP4;
        if (lowerUrl.contains(".flv")) return VideoFormat.FLV;
        if (lowerUrl.contains(".mkv")) return VideoFormat.MKV;
        if (lowerUrl.contains(".avi")) return VideoFormat.AVI;
        
        return VideoFormat.UNKNOWN;
    }
    
    /**
     * 创建HTTP连接
     */
    private HttpURLConnection createConnection(String urlString, Map<String, String> headers) throws IOException {
        // Opening the connection sends nothing; the request goes out on the first call such as
        // getResponseCode or getContentLengthLong, so callers can still set the method after this
        // returns.
        URL url = new URL(urlString);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36");
        connection.setRequestProperty("Accept", "*/*");
        connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
        connection.setRequestProperty("Connection", "keep-alive");
        
        // Caller headers are applied after the defaults, and setRequestProperty replaces an
        // existing value, so a caller's User-Agent or Accept wins over the ones above.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        
        return connection;
    }
    
    /**
     * 解析API接口获取视频URL
     * 支持通过Content-Type判断
     */
    private String resolveApiUrl(String apiUrl, Map<String, String> headers) {
        // Only a 200 response is examined; any other status, and any exception, including the HTML
        // RuntimeException thrown below, ends in the catch and yields null, which sends
        // resolveVideoUrl on to the redirect probe.
        try {
            HttpURLConnection connection = createConnection(apiUrl, headers);
            connection.setRequestMethod("GET");
            
            
            int responseCode = connection.getResponseCode();
            
            
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // 首先检查响应头的Content-Type
                String contentType = connection.getContentType();
                JavaApiHelper.readContentLength(connection);
                
                
                
                // 如果是HTML页面，抛出异常
                if (contentType != null && contentType.toLowerCase().contains("text/html")) {
                    connection.disconnect();
                    throw new RuntimeException("URL指向HTML页面，不是视频文件");
                }
                
                // 如果是视频文件，直接返回原URL
                if (contentType != null && (contentType.startsWith("video/") || contentType.startsWith("application/octet-stream") ||
                    contentType.contains("mp4") || contentType.contains("flv") || 
                    contentType.contains("avi") || contentType.contains("mkv"))) {
                    connection.disconnect();
                    // The probed URL already serves media, so it is returned unchanged and the
                    // body is left unread.
                    return apiUrl;
                }
                
                // 读取响应内容
                String responseContent = readResponse(connection);
                
                
                // A null result means the body had no marker or could not be decoded, and the raw
                // text is searched instead.
                String decryptedContent = tryDecryptResponse(responseContent);
                if (decryptedContent != null) {
                    responseContent = decryptedContent;
                }
                
                // 尝试从响应中提取视频URL
                return extractVideoUrlFromResponse(responseContent);
            }
            
            
        } catch (Exception e) {
        }
        
        return null;
    }
    
    /**
     * 尝试解密响应内容
     */
    private String tryDecryptResponse(String content) {
        try {
            // 检查是否包含加密标识
            if (content.startsWith("2423") || content.contains("**")) {
                // Triggered by the fixed prefix or a double asterisk anywhere in the body;
                // failures inside the decoder are swallowed and give null.
                return Decoder.getJson(content);
            }
        } catch (Exception e) {
           
        }
        return null;
    }
    
    /**
     * 从响应内容中提取视频URL
     * 支持JSON对象和HTML格式
     */
    private String extractVideoUrlFromResponse(String responseContent) {
        try {
            // 检查是否是JSON响应
            if (responseContent.trim().startsWith("{")) {
                // Bodies whose trimmed text begins with an opening brace go only to the JSON
                // search, so a null there is final and HTML patterns are not tried; arrays and
                // everything else use the HTML search.
                return extractUrlFromJson(responseContent);
            }
            
            
            // 如果不是JSON，尝试从HTML中提取
            return extractUrlFromHtml(responseContent);
            
        } catch (Exception e) {
            
        }
        return null;
    }

    /**
     * 从JSON中提取URL
     */
    private String extractUrlFromJson(String jsonContent) {
        // 尝试常见的URL字段
        String[] urlFields = {"url", "playurl", "play_url", "video_url", "src", "link", "path", "m3u8", "hls"};
        
        for (String field : urlFields) {
            Pattern pattern = Pattern.compile("\"" + field + "\"\\s*:\\s*\"([^\"]+)\"", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(jsonContent);
            if (matcher.find()) {
                String url = matcher.group(1);
                // 处理转义字符
                url = url.replace("\\/", "/");
                // An invalid value does not end the search; the loop moves on to the next field
                // name.
                if (isValidVideoUrl(url)) {
                    return url;
                }
            }
        }
        return null;
    }

    /**
     * 从HTML中提取URL
     */
    private String extractUrlFromHtml(String htmlContent) {
        // 尝试从常见的video标签中提取
        Pattern videoPattern = Pattern.compile("<video[^>]+src=\"([^\"]+)\"", Pattern.CASE_INSENSITIVE);
        // The video and source patterns need a double-quoted src and take only the first tag of
        // each kind; a relative src fails isValidVideoUrl because it has no protocol.
        Matcher videoMatcher = videoPattern.matcher(htmlContent);
        if (videoMatcher.find()) {
            String url = videoMatcher.group(1);
            if (isValidVideoUrl(url)) {
                return url;
            }
        }
        
        // 尝试从source标签中提取
        Pattern sourcePattern = Pattern.compile("<source[^>]+src=\"([^\"]+)\"", Pattern.CASE_INSENSITIVE);
        Matcher sourceMatcher = sourcePattern.matcher(htmlContent);
        if (sourceMatcher.find()) {
            String url = sourceMatcher.group(1);
            if (isValidVideoUrl(url)) {
                return url;
            }
        }
        
        // 尝试从任何包含视频扩展名的链接中提取
        Pattern linkPattern = Pattern.compile("(https?://[^\\s\"'<>]+\\.(mp4|flv|m3u8|mkv|avi)(?:\\?[^\\s\"'<>]*)?)", Pattern.CASE_INSENSITIVE);
        Matcher linkMatcher = linkPattern.matcher(htmlContent);
        if (linkMatcher.find()) {
            // Returned without isValidVideoUrl because the pattern already requires an http or
            // https scheme and a known extension, with an optional query.
            return linkMatcher.group(1);
        }
        
        return null;
    }

    /**
     * 验证是否是有效的视频URL
     */
    private boolean isValidVideoUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            return false;
        }
        
        try {
            // Only absolute http and https addresses pass; other schemes, and text java.net.URL
            // cannot parse, return false.
            URL testUrl = new URL(url);
            return testUrl.getProtocol().equals("http") || testUrl.getProtocol().equals("https");
        } catch (MalformedURLException e) {
            return false;
        }
    }
    
    /**
     * 跟随重定向获取真实URL
     */
    private String followRedirects(String url, Map<String, String> headers) {
        try {
            HttpURLConnection connection = createConnection(url, headers);
            // Automatic following is turned off so the 3xx status and its Location header stay
            // visible; a HEAD request asks for headers without the body.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("HEAD");
            
            int responseCode = connection.getResponseCode();
            
            
            // Only 301, 302 and 303 count, and just one hop is taken; the target is not probed
            // again.
            if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || 
                responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
                responseCode == HttpURLConnection.HTTP_SEE_OTHER) {
                
                String location = connection.getHeaderField("Location");
                if (location != null) {
                    // The Location value is returned as sent, without being resolved against the
                    // original URL.
                    return location;
                }
            }
            
        } catch (Exception e) {
            
        }
        
        // Returning the input means no redirect, and resolveVideoUrl treats an unchanged URL as no
        // result.
        return url; // 如果没有重定向，返回原URL
    }
    
    /**
     * 直接下载视频文件
     */
    private void downloadDirectVideo(VideoInfo videoInfo, String filename, String savePath, DownloadCallback callback) {
        String fileExtension = getFileExtension(videoInfo.getFormat());
        String fullFilename = filename + fileExtension;
        // Example: filename ep1, format FLV and savePath /sdcard/Movies give
        // /sdcard/Movies/ep1.flv.
        String fullPath = savePath + "/" + fullFilename;
        
       
        
        try {
            HttpURLConnection connection = createConnection(videoInfo.getUrl(), videoInfo.getHeaders());
            connection.setRequestMethod("GET");
            
            // This call sends the GET; it returns -1 when the server gives no length, and that
            // value is passed through to onStart and onProgress.
            long totalSize = connection.getContentLengthLong();
            
            
            notifyStart(callback, fullFilename, totalSize);
            
            // This overwrites any existing file at fullPath. Both streams are closed on a failure too.
            try (InputStream inputStream = connection.getInputStream();
                 FileOutputStream outputStream = new FileOutputStream(fullPath)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                long downloaded = 0;
                // Starting at zero makes the first chunk always report progress; after that at
                // most one report goes out per 500 ms, so the last chunks may not be reported
                // before completion.
                long lastNotify = 0;
                int bytesRead;
                
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                    downloaded += bytesRead;
                    
                    long now = System.currentTimeMillis();
                    if (now - lastNotify > 500) { // 每500ms更新一次进度
                        // Percent from 0 to 100; for example 5,000,000 of 20,000,000 bytes gives
                        // 25.0, and an unknown total gives 0.
                        float progress = totalSize > 0 ? (float) downloaded / totalSize * 100 : 0;
                        notifyProgress(callback, downloaded, totalSize, progress);
                        lastNotify = now;
                    }
                }
            }
            
            // Posted only after both streams have closed, so the file is fully written when
            // onComplete runs.
            notifyComplete(callback, fullPath);
            
        } catch (Exception e) {
            notifyError(callback, ErrorMessages.appendMessage(e, new StringBuilder("下载失败: ")));
        }
    }
    
    /**
     * 下载M3U8视频（交由其他下载器处理）
     */
    private void downloadM3U8Video(VideoInfo videoInfo, String filename, String savePath, DownloadCallback callback) {
        // Reports the M3U8 case with the bare marker, without the address that performDownload
        // appends after it.
        notifyError(callback, "M3U8_DELEGATE");
    }
    
    /**
     * 读取响应内容
     */
    private String readResponse(HttpURLConnection connection) throws IOException {
        InputStream inputStream = connection.getInputStream();
        
        // 检查Content-Type
        String contentType = connection.getContentType();
       
        
        // 如果是视频类型，抛出异常，避免读取大量二进制数据
        if (contentType != null && (contentType.startsWith("video/") || contentType.startsWith("application/octet-stream"))) {
            inputStream.close();
            throw new IOException("Response is a video file, not API response");
        }
        
        // 检查Content-Length，如果太大就跳过
        long contentLength = connection.getContentLengthLong();
        // The limit is 10,485,760 bytes; a length of -1 for an unknown size passes this check.
        if (contentLength > 10 * 1024 * 1024) { // 大于10MB
            inputStream.close();
            throw new IOException(MediaExtractorFactory.surroundLong("Response too large: ", contentLength, " bytes"));
        }
        
        // 处理GZIP压缩
        String encoding = connection.getContentEncoding();
        if ("gzip".equalsIgnoreCase(encoding)) {
            // Accept-Encoding is set by hand in createConnection, so HttpURLConnection does not
            // decompress the body itself. The stream must be unwrapped here for gzip and deflate
            // responses, the two encodings asked for.
            inputStream = new GZIPInputStream(inputStream);
        } else if ("deflate".equalsIgnoreCase(encoding)) {
            inputStream = new InflaterInputStream(inputStream);
        }
        
        // Lines are appended without their line breaks, so the JSON and HTML patterns search one
        // joined string. At most 1000 lines are kept; further lines are not appended.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuilder response = new StringBuilder();
        String line;
        int lineCount = 0;
        int maxLines = 1000; // 限制最大行数
        
        while ((line = reader.readLine()) != null && lineCount < maxLines) {
            response.append(line);
            lineCount++;
        }
        
        // Closing the reader also closes the decompressing and raw streams beneath it.
        reader.close();
        inputStream.close();
        
        return response.toString();
    }
    
    /**
     * 获取文件扩展名
     */
    private String getFileExtension(VideoFormat format) {
        switch (format) {
            case MP4: return ".mp4";
            case FLV: return ".flv";
            case MKV: return ".mkv";
            case AVI: return ".avi";
            // M3U8 and UNKNOWN both fall here, so either is saved with .mp4.
            default: return ".mp4";
        }
    }
    
    /**
     * 通知开始下载
     */
    private void notifyStart(DownloadCallback callback, String filename, long totalSize) {
        if (callback != null) {
            // A null callback is allowed for every notify method; the event is then dropped
            // without posting.
            mainHandler.post(() -> callback.onStart(filename, totalSize));
        }
    }
    
    /**
     * 通知下载进度
     */
    private void notifyProgress(DownloadCallback callback, long downloaded, long total, float progress) {
        if (callback != null) {
            mainHandler.post(() -> callback.onProgress(downloaded, total, progress));
        }
    }
    
    /**
     * 通知错误
     */
    private void notifyError(DownloadCallback callback, String error) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(error));
        }
    }
    
    /**
     * 通知完成
     */
    private void notifyComplete(DownloadCallback callback, String filePath) {
        if (callback != null) {
            mainHandler.post(() -> callback.onComplete(filePath));
        }
    }
    
    /**
     * 关闭下载器
     */
    public void shutdown() {
        if (executor != null) {
            // Stops new submissions, so a later downloadVideo call is rejected by the pool, while
            // downloads already running finish and still post their callbacks.
            executor.shutdown();
        }
    }
}
