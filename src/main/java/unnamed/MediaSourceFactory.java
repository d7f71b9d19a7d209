/*
 * Builds ExoPlayer media sources for a URL with headers, subtitles and optional DRM, on top of
 * lazily created process-wide singletons for the HTTP factory, cache, database provider and
 * extractors. The getters create each singleton on first use under the class lock.
 * createMediaSource takes the same lock to build the shared cache factory and to overwrite the
 * HTTP factory's default headers. release() closes the cache and database and clears all five
 * fields so the next call rebuilds them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.accessibility.CaptioningManager;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.ui.CaptionStyleCompat;

import com.rensanix.android.tv.App;
import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Path;
import com.github.catvod.utils.Prefers;
import com.github.catvod.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MediaSourceFactory {

    /**
     * Holds whichever HTTP implementation the exo_http preference picked at first creation; a
     * later preference change takes effect only after release().
     */
    public static HttpDataSource.Factory httpFactory;
    public static CacheDataSource.Factory cacheFactory;
    public static DefaultExtractorsFactory extractorsFactory;
    public static SimpleCache cache;
    public static StandaloneDatabaseProvider databaseProvider;

    public static synchronized Cache getCache() {
        // NoOpCacheEvictor removes nothing by size; the cache keeps its index in the shared
        // database provider.
        if (cache == null) cache = new SimpleCache(Path.exo(), new NoOpCacheEvictor(), getDatabaseProvider());
        return cache;
    }

    public static CaptionStyleCompat getCaptionStyle() {
        // With the caption preference off, returns white text on transparent backgrounds with a
        // black outline; with it on, follows the system captioning style.
        if (!Prefers.getBoolean("caption")) return new CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_OUTLINE, Color.BLACK, null);
        return CaptionStyleCompat.createFromCaptionStyle(((CaptioningManager) App.get().getSystemService(Context.CAPTIONING_SERVICE)).getUserStyle());
    }

    public static synchronized DatabaseProvider getDatabaseProvider() {
        if (databaseProvider == null) databaseProvider = new StandaloneDatabaseProvider(App.get());
        return databaseProvider;
    }

    public static synchronized ExtractorsFactory getExtractorsFactory() {
        // Built once with HDMV DTS audio enabled for TS streams and a fixed timestamp-search
        // window; every later source uses these settings until release().
        if (extractorsFactory == null) extractorsFactory = new DefaultExtractorsFactory().setTsExtractorFlags(DefaultTsPayloadReaderFactory.FLAG_ENABLE_HDMV_DTS_AUDIO_STREAMS).setTsExtractorTimestampSearchBytes(338400);
        return extractorsFactory;
    }

    public static synchronized HttpDataSource.Factory getHttpFactory() {
        if (httpFactory != null) return httpFactory;
        // Preference value 0 selects the platform HTTP stack with cross-protocol redirects
        // allowed; any other value, including the default 1, selects OkHttp with the shared
        // client.
        return httpFactory = Prefers.getInt("exo_http", 1) == 0 ? new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true) :new OkHttpDataSource.Factory(OkHttp.client());
    }

    /**
     * Matches the suffix case-sensitively: "a.ass" gives SSA, "a.XML" and unknown suffixes fall
     * through to SubRip, and null or empty gives an empty string.
     */
    public static String getSubtitleMimeType(String text) {
        if (TextUtils.isEmpty(text)) return "";
        else if (text.endsWith(".vtt")) return MimeTypes.TEXT_VTT;
        else if (text.endsWith(".ssa") || text.endsWith(".ass")) return MimeTypes.TEXT_SSA;
        else if (text.endsWith(".ttml") || text.endsWith(".xml") || text.endsWith(".dfxp")) return MimeTypes.APPLICATION_TTML;
        else return MimeTypes.APPLICATION_SUBRIP;
    }

    public static MediaSource createMediaSource(Map<String, String> headers, String url, String mimeType, List<Subtitle> subtitles, Subtitle subtitle, KeyTypeEntry entry, int parseFlag) {
        Uri uri = UrlDecoder.toUri(url);
        // The caller's list must be non-null and accept additions, since the subtitle is appended
        // to it in place.
        if (subtitle != null) subtitles.add(subtitle);
        // An explicit MIME type wins; only when none is given do parse flags 3001 and 3003 set the
        // HLS playlist type.
        if (mimeType == null && (parseFlag == 3003 || parseFlag == 3001)) mimeType = MimeTypes.APPLICATION_M3U8;
        // User info in the URL, such as user:pass@host, becomes an Authorization header built by
        // Util.basic and is written into the caller's headers map.
        if (uri.getUserInfo() != null) headers.put("Authorization", Util.basic(uri.getUserInfo()));
        // Segmented playlist: entries "url|||duration" joined by "***"
        if (url.contains("***") && url.contains("|||")) {
            ConcatenatingMediaSource2.Builder builder = new ConcatenatingMediaSource2.Builder();
            // "a|||10***b|||20" gives two children: a with duration 10 and b with 20. A piece
            // without "|||" is skipped, and a non-numeric duration throws NumberFormatException.
            // The subtitle is in the list already, so the children get none of their own.
            String[] pieces = url.split("\\*\\*\\*");
            for (String piece : pieces) {
                String[] fields = piece.split("\\|\\|\\|");
                if (fields.length >= 2)
                    builder.add(createMediaSource(headers, fields[0], mimeType, subtitles, null, entry, parseFlag), Long.parseLong(fields[1]));
            }
            return builder.build();
        } else {
            CacheDataSource.Factory cacheFactory = null;
            // The cache factory is built once under the class lock and then reused by every later
            // source.
            synchronized (MediaSourceFactory.class) {
                if (MediaSourceFactory.cacheFactory == null) {
                    App app = App.get();
                    HttpDataSource.Factory httpFactory = getHttpFactory();
                    DefaultDataSource.Factory factory = new DefaultDataSource.Factory(app, httpFactory);
                    Cache cache = getCache();
                    MediaSourceFactory.cacheFactory = new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(factory).setCacheWriteDataSinkFactory(null).setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                }
                // Relies on httpFactory being non-null: getHttpFactory creates it before the cache
                // factory, and release() clears both. The normalized headers of this call replace
                // the previous defaults.
                MediaSourceFactory.httpFactory.setDefaultRequestProperties(Players.normalize(headers));
                cacheFactory = MediaSourceFactory.cacheFactory;
            }
            ExtractorsFactory extractorsFactory = getExtractorsFactory();
            DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(cacheFactory, extractorsFactory);
            MediaItem.Builder mediaBuilder = new MediaItem.Builder().setUri(uri);
            // Every subtitle, including one appended above, is attached as a side-loaded subtitle
            // configuration.
            if (!subtitles.isEmpty()) {
                ArrayList<MediaItem.SubtitleConfiguration> configs = new ArrayList<>();
                for (Subtitle sub : subtitles) {
                    configs.add(sub.toSubtitleConfiguration());
                }
                mediaBuilder.setSubtitleConfigurations(configs);
            }
            if (entry != null) {
                // The scheme is matched by substring in the order PlayReady, Widevine, ClearKey. A
                // type containing both "widevine" and "clearkey" therefore gets Widevine, and no
                // match gives the nil UUID.
                UUID uuid = entry.getType().contains("playready") ? C.PLAYREADY_UUID : entry.getType().contains("widevine") ? C.WIDEVINE_UUID : entry.getType().contains("clearkey") ? C.CLEARKEY_UUID : C.UUID_NIL;
                MediaItem.DrmConfiguration.Builder drmBuilder = new MediaItem.DrmConfiguration.Builder(uuid);
                // A key starting with http is used as the license URL as is; any other key is
                // encoded with Util.base64 and appended to the local server's license path.
                String licenseUri = entry.getKey().startsWith("http") ? entry.getKey() : LocalServer.Holder.INSTANCE.getUrl("license/") + Util.base64(entry.getKey());
                mediaBuilder.setDrmConfiguration(drmBuilder.setLicenseUri(licenseUri).build());
            }
            if (mimeType != null) mediaBuilder.setMimeType(mimeType);
            return sourceFactory.createMediaSource(mediaBuilder.build());
        }
    }

    public static void release() {
        // Releases the cache before closing its database provider, then nulls every singleton so
        // the getters rebuild them on the next call.
        if (cache != null) cache.release();
        if (databaseProvider != null) databaseProvider.close();
        httpFactory = null;
        cacheFactory = null;
        extractorsFactory = null;
        databaseProvider = null;
        cache = null;
    }

    public static void selectTrack(ExoPlayer exoPlayer, int groupIndex, ArrayList<Integer> tracks) {
        // A group index past the end is ignored; a negative index reaches get() and throws
        // IndexOutOfBoundsException.
        if (groupIndex >= exoPlayer.getCurrentTracks().getGroups().size()) return;
        TrackSelectionParameters parameters = exoPlayer.getTrackSelectionParameters();
        TrackSelectionParameters.Builder builder = parameters.buildUpon();
        TrackSelectionOverride override = new TrackSelectionOverride(exoPlayer.getCurrentTracks().getGroups().get(groupIndex).getMediaTrackGroup(), tracks);
        // setOverrideForType replaces existing overrides of the same track type, so only this
        // group's selection stays forced.
        exoPlayer.setTrackSelectionParameters(builder.setOverrideForType(override).build());
    }
}
