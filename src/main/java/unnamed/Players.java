package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.impl.ParseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The video screen's player: one ExoPlayer, the parse that turns a page into a stream when a
 * result needs one, and the url and headers now playing. State changes and errors reach the screen
 * through event.
 */
public final class Players implements ParseCallback, Player.Listener {

    /**
     * LiveData's setValue is only allowed on the main thread, so every method here that sets event
     * must run there.
     */
    public final MutableLiveData<VideoEvent> event = new MutableLiveData<>();
    public DanmakuView danmaku;
    private ExoPlayer exoPlayer;
    private ParseSession parseJob;
    private Map<String, String> headers = new HashMap<>();
    private List<Subtitle> subtitles = new ArrayList<>();
    private Subtitle subtitle;
    private String url = "";
    private String format;
    private int retried;

    public Players(Context context) {
        // The decode mode is the one saved for the current player type.
        exoPlayer = build(context, PlayerSettings.getDecodeMode(PlayerSettings.getPlayerType()));
    }

    /**
     * decode 0 takes software decoders only; any other value takes the device's decoders, hardware
     * ones first.
     */
    private ExoPlayer build(Context context, int decode) {
        // The software-only list keeps DEFAULT's order; a format with no software decoder gets an
        // empty list.
        MediaCodecSelector selector = decode != 0 ? MediaCodecSelector.DEFAULT : (mimeType, secure, tunneling) -> {
            List<MediaCodecInfo> infos = new ArrayList<>();
            for (MediaCodecInfo info : MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, secure, tunneling)) if (info.softwareOnly) infos.add(info);
            return infos;
        };
        ExoPlayer player = new ExoPlayer.Builder(context, new DefaultRenderersFactory(context).setMediaCodecSelector(selector)).build();
        // Each build adds this listener and every release removes it first, so a released player
        // never calls back here.
        player.addListener(this);
        return player;
    }

    /** The player is built again with the decoders of decode; what played goes on from where it was. */
    public void setDecode(Context context, int decode) {
        // Position and whether anything was loaded are read before release, since the new player
        // starts empty.
        long position = getPosition();
        boolean playing = !isEmpty();
        exoPlayer.removeListener(this);
        exoPlayer.release();
        exoPlayer = build(context, decode);
        if (!playing) return;
        // retried is not reset here, so an HLS retry already spent stays spent.
        setMediaSource(headers, url, 0);
        // The source is built from the start, so the seek must come after it.
        exoPlayer.seekTo(position);
    }

    /**
     * Header names that differ from the usual form only in case take that form, so a site's
     * "referer" and a parse's "Referer" reach the server as one header.
     */
    public static Map<String, String> normalize(Map<String, String> headers) {
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String key = entry.getKey();
            // If the input holds both "referer" and "Referer", which value survives depends on the
            // input map's iteration order. Names other than these three keep their case.
            if ("User-Agent".equalsIgnoreCase(key)) key = "User-Agent";
            else if ("Referer".equalsIgnoreCase(key)) key = "Referer";
            else if ("Cookie".equalsIgnoreCase(key)) key = "Cookie";
            map.put(key, entry.getValue());
        }
        return map;
    }

    public ExoPlayer get() {
        return exoPlayer;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public long getPosition() {
        return exoPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return exoPlayer.getDuration();
    }

    /** Where playback stands, for the danmaku clock. */
    public long getTime() {
        return exoPlayer.getCurrentPosition();
    }

    public boolean isPlaying() {
        return exoPlayer.isPlaying();
    }

    public boolean isEmpty() {
        return exoPlayer.getMediaItemCount() == 0;
    }

    /**
     * A result that needs parsing goes to parse, the selected one of the config's; any other is
     * played from its url.
     */
    public void start(CategoryResult result, SourceItem parse) {
        // A parse still running for an earlier result is released and parseJob cleared before
        // anything new starts.
        stopParse();
        // A copy, so later changes to the result's list don't reach this player.
        subtitles = new ArrayList<>(result.getSubs());
        format = result.getFormat();
        // Either flag at 1 sends the result to the parser.
        if (result.getParse() == 1 || result.getJx() == 1) startParse(result, parse);
        else setMediaSource(result.getHeaderMap(), result.getUrl().getCurrentValue());
    }

    private void startParse(CategoryResult result, SourceItem parse) {
        // With no parser this reports the same error as a failed parse, and no PREPARE state is
        // sent.
        if (parse == null) {
            onParseError();
            return;
        }
        event.setValue(VideoEvent.state(VideoEvent.PREPARE));
        // The lambda holds session, not parseJob, because stopParse may clear parseJob while the
        // parse runs.
        ParseSession session = parseJob = new ParseSession(this);
        session.parser = parse;
        String key = result.getKey();
        String label = result.getUrl().getCurrentValue();
        String flag = result.getFlag();
        // Any Throwable from the parser, not only an Exception, is reported as a parse error
        // through the session.
        session.ioExecutor.execute(() -> {
            try {
                session.runParserByType(key, label, flag);
            } catch (Throwable e) {
                session.onParseError();
            }
        });
    }

    public void stopParse() {
        if (parseJob != null) parseJob.release();
        parseJob = null;
    }

    public void setMediaSource(Map<String, String> headers, String url) {
        // Each new source from outside gets a fresh HLS retry; the internal rebuilds keep the
        // count.
        retried = 0;
        setMediaSource(headers, url, 0);
    }

    /** errorCode is the playback error that made the source be built again, 0 on the first try. */
    private void setMediaSource(Map<String, String> headers, String url, int errorCode) {
        // A copy of the caller's map, so later changes to that map don't reach a rebuild.
        this.headers = new HashMap<>(headers);
        this.url = url;
        event.setValue(VideoEvent.state(VideoEvent.PREPARE));
        exoPlayer.setMediaSource(MediaSourceFactory.createMediaSource(this.headers, url, format, new ArrayList<>(subtitles), subtitle, null, errorCode));
        exoPlayer.prepare();
        exoPlayer.play();
    }

    /** An outside subtitle (a path or a url) for what plays now; the source is built again with it. */
    public void setSubtitle(Subtitle subtitle) {
        this.subtitle = subtitle;
        // The position is read before the rebuild, which starts the source from 0.
        long position = getPosition();
        setMediaSource(headers, url, 0);
        exoPlayer.seekTo(position);
    }

    public void play() {
        exoPlayer.play();
    }

    public void pause() {
        exoPlayer.pause();
    }

    public void seekTo(long position) {
        // Negative positions are clamped to 0.
        exoPlayer.seekTo(Math.max(0, position));
    }

    public float getSpeed() {
        return exoPlayer.getPlaybackParameters().speed;
    }

    public void setSpeed(float speed) {
        exoPlayer.setPlaybackSpeed(speed);
    }

    public void stop() {
        stopParse();
        // Clearing the items makes isEmpty true, so a later setDecode doesn't bring this source
        // back.
        exoPlayer.stop();
        exoPlayer.clearMediaItems();
    }

    public void release() {
        stopParse();
        exoPlayer.removeListener(this);
        exoPlayer.release();
    }

    @Override
    public void onParseSuccess(Map<String, String> headers, String url, String from) {
        // The session is not released here; parseJob is only cleared before playback starts.
        parseJob = null;
        setMediaSource(headers, url);
    }

    @Override
    public void onParseError() {
        parseJob = null;
        event.setValue(VideoEvent.error(App.get().getString(com.rensanix.android.tv.R.string.error_parse)));
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // STATE_IDLE sends no event.
        if (state == Player.STATE_READY) event.setValue(VideoEvent.state(VideoEvent.READY));
        else if (state == Player.STATE_BUFFERING) event.setValue(VideoEvent.state(VideoEvent.BUFFERING));
        else if (state == Player.STATE_ENDED) event.setValue(VideoEvent.state(VideoEvent.ENDED));
    }

    @Override
    public void onRenderedFirstFrame() {
        event.setValue(VideoEvent.state(VideoEvent.RENDERED));
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        App.post(new ViewActionRunnable(this, 7));
    }

    /**
     * A container the extractors couldn't read (3001, 3003) is tried once more as HLS, which is
     * how many sites serve playlists without a telling name; any other error ends playback.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        int code = error.errorCode;
        // retried holds the error code after the first retry, so a second 3001 or 3003 from the
        // same source falls through to the error. The HLS retry happens only once.
        if (retried == 0 && (code == PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED || code == PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED)) {
            retried = code;
            // The error code goes to MediaSourceFactory along with the same headers and url.
            setMediaSource(headers, url, code);
            return;
        }
        // The screen gets the constant's name, such as "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED",
        // not a localised message.
        event.setValue(VideoEvent.error(error.getErrorCodeName()));
    }
}
