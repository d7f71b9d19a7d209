package com.rensanix.android.tv.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.rensanix.android.tv.App;

import java.util.HashMap;
import java.util.Map;

import unnamed.ParseSession;
import unnamed.ThreeArgRunnable;
import unnamed.TorrentUtils;
import unnamed.WebViewRunnable;

/**
 * A web parse: the parse page loads in a web view, and the first request the page makes for a media
 * address is the stream, handed to the session with that request's headers. A page that asks for none in
 * time ends with the session's error.
 */
public class CustomWebView extends WebView {

    /**
     * 15000 ms is 15 seconds from start for the page to ask for a stream.
     */
    private static final long TIMEOUT = 15000;

    /** The timeout (WebViewRunnable 0, onTimeout) and the click script (1, runClickScript). */
    private final Runnable timer = new WebViewRunnable(this, 0);
    private final Runnable clicker = new WebViewRunnable(this, 1);
    private ParseSession session;
    private String from;
    private String url;
    private String click;
    private boolean detect;

    public CustomWebView(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static CustomWebView create(App app) {
        CustomWebView view = new CustomWebView(app);
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // the page's player starts by itself, so that it asks for its stream
        settings.setMediaPlaybackRequiresUserGesture(false);
        // A page served over https may still ask for an http stream. Mixed content is allowed so
        // that request is made and seen.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        return view;
    }

    /**
     * Loads url with the headers. from names the parse to the session; click is a script run once the
     * page has loaded. detect false: the page's own address (a "player/?url=" page that names its stream
     * in its query) is not taken for the stream, only what the page asks for. The key is not used here.
     */
    public CustomWebView start(String key, String from, HashMap<String, String> headers, String url, String click, ParseSession session, boolean detect) {
        this.session = session;
        this.from = from;
        this.url = url;
        this.click = click;
        this.detect = detect;
        // A new client for each start reads this start's url and detect.
        setWebViewClient(new Client());
        // The timer starts before loading, so a page that never loads still ends with the
        // session's error.
        App.post(timer, TIMEOUT);
        loadUrl(url, headers);
        return this;
    }

    /** On the main thread: the first stream found goes to the session; the view is done then. */
    public static void onStreamFound(CustomWebView view, Map<String, String> headers, String url) {
        ParseSession session = view.session;
        // A null session means a stream was already found or the view was stopped. Later media
        // requests from the page are dropped.
        if (session == null) return;
        // Stopped before success is reported, so the session is already cleared and no error is
        // sent.
        view.stop(false);
        session.onParseSuccess(headers, url, view.from);
    }

    /** The time is up with no stream. */
    public static void onTimeout(CustomWebView view) {
        // Does nothing when a stream already ended the view, because stop sees no session.
        view.stop(true);
    }

    public static void runClickScript(CustomWebView view) {
        // After a stop the view is destroyed, so no script goes into it.
        if (view.session != null) view.evaluateJavascript(view.click, null);
    }

    /** Stops loading and frees the view; error tells the session that the page gave no stream. */
    public void stop(boolean error) {
        ParseSession session = this.session;
        if (session == null) return;
        // Cleared first, so a second stop, a late stream or a late timer find no session and
        // return.
        this.session = null;
        // The pending timeout and click script are removed so neither runs on the destroyed view.
        App.removeCallbacks(timer);
        App.removeCallbacks(clicker);
        stopLoading();
        destroy();
        // The error is reported only after the view is freed, and only once.
        if (error) session.onParseError();
    }

    private class Client extends WebViewClient {

        /** On the browser's own thread, for each request of the page: a media address is handed on. */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String address = request.getUrl().toString();
            // With detect false, the page's own address is skipped even when it looks like a video
            // address.
            if ((detect || !address.equals(url)) && TorrentUtils.isVideoFormat(address)) {
                // This runs off the main thread, so the stream is posted. The headers are copied
                // into a new map that stays valid after the request.
                App.post(new ThreeArgRunnable(CustomWebView.this, new HashMap<>(request.getRequestHeaders()), address, 7));
            }
            // Returning null lets the web view load every request itself; nothing is blocked.
            return null;
        }

        @Override
        public void onPageFinished(WebView view, String address) {
            // An empty click runs no script. Otherwise the script is posted through clicker so
            // stop can cancel it.
            if (!click.isEmpty()) App.post(clicker);
        }
    }
}
