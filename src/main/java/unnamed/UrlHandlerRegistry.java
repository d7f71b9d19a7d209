package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public final class UrlHandlerRegistry {
    public final ArrayList<UrlHandler> urlHandlers = new ArrayList<>();
    
    public UrlHandlerRegistry() {
        this.urlHandlers.add(new YoutubeUrlHandler());
        this.urlHandlers.add(new MediaUrlHandler());
        this.urlHandlers.add(new PushHandler());
        this.urlHandlers.add(new TorrentUrlResolver());
        this.urlHandlers.add(new TvBusUrlHandler());
        this.urlHandlers.add(new VideoSchemeHandler());
        this.urlHandlers.add(new ShortUrlHandler());
        this.urlHandlers.add(new ProxyUrlHandler());
    }
    
    public final String resolveUrl(CategoryResult result) throws Exception {
        String url = result.getUrl().getCurrentValue();
        UrlHandler handler = findHandler(url);
        
        if (handler != null) {
            result.setParse(0);
        }
        if (handler instanceof VideoSchemeHandler) {
            result.setParse(1);
        }
        
        return (handler != null) ? handler.resolve(url) : url;
    }
    
    public final UrlHandler findHandler(String url) {
        String host = (url != null && Uri.parse(url).getHost() != null) ? Uri.parse(url).getHost().toLowerCase().trim() : "";
        String scheme = (url != null && Uri.parse(url).getScheme() != null) ? Uri.parse(url).getScheme().toLowerCase().trim() : "";
        
        for (UrlHandler handler : this.urlHandlers) {
            if (handler.matches(scheme, host)) {
                return handler;
            }
        }
        
        return null;
    }
    
    public final void stopAll() {
        if (this.urlHandlers == null) return;
        
        for (UrlHandler handler : this.urlHandlers) {
            handler.stop();
        }
    }
    
    public static final class InstanceHolder {
        public static volatile UrlHandlerRegistry instance = new UrlHandlerRegistry();
    }
    
    public interface UrlHandler {
        boolean matches(String scheme, String host);
        
        String resolve(String url) throws Exception;
        
        void stop();
        
        void exit();
    }
}
