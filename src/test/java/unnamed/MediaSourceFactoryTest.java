/*
 * Checks what MediaSourceFactory.createMediaSource builds for a URL and its flags. It covers the
 * kind of source, the MIME type set on the item, the headers added, and the DRM and subtitle setup
 * attached. item() reads the local configuration of the media item a source was built for. The
 * first test shares one headers map across all its calls, so a header one call adds stays in place
 * for the later ones.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.exoplayer.source.MediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MediaSourceFactoryTest {

    private static MediaItem.LocalConfiguration item(MediaSource source) {
        return source.getMediaItem().localConfiguration;
    }

    @Test
    public void theUrlAndFlagsChooseTheSourceItsTypeCredentialsAndLicence() {
        Map<String, String> headers = new HashMap<>();
        // Pieces are separated by "***", each followed by "|||" and a number, and such a URL
        // becomes a concatenation of sources.
        MediaSource pieces = MediaSourceFactory.createMediaSource(headers, "http://h/a.mp4|||10***http://h/b.mp4|||20***http://h/c.mp4", null, new ArrayList<>(), null, null, 0);
        assertTrue(pieces instanceof ConcatenatingMediaSource2);

        // With 3001 as the last argument, a URL without an extension is typed as HLS; with 0 it is
        // left untyped.
        assertEquals(MimeTypes.APPLICATION_M3U8, item(MediaSourceFactory.createMediaSource(headers, "http://h/live", null, new ArrayList<>(), null, null, 3001)).mimeType);
        assertEquals(null, item(MediaSourceFactory.createMediaSource(headers, "http://h/live", null, new ArrayList<>(), null, null, 0)).mimeType);

        // The user and password in the URL go into the shared headers as a Basic Authorization
        // header, and trim allows for trailing whitespace from the encoding.
        MediaSourceFactory.createMediaSource(headers, "http://user:pass@h/a.mp4", null, new ArrayList<>(), null, null, 0);
        assertEquals("Basic dXNlcjpwYXNz", headers.get("Authorization").trim());

        // A key entry holding a licence URL and the Widevine scheme name gives the item a Widevine
        // DRM configuration with that licence URI.
        MediaItem.DrmConfiguration drm = item(MediaSourceFactory.createMediaSource(headers, "http://h/a.mpd", null, new ArrayList<>(), null, KeyTypeEntry.of("http://h/licence", "com.widevine.alpha"), 0)).drmConfiguration;
        assertEquals(C.WIDEVINE_UUID, drm.scheme);
        assertEquals("http://h/licence", drm.licenseUri.toString());
    }

    @Test
    public void eachPieceOfASegmentedUrlHasTheSubtitleOnce() {
        List<Subtitle> subtitles = new ArrayList<>();
        // Two pieces share the single subtitle passed as the fifth argument.
        MediaSourceFactory.createMediaSource(new HashMap<>(), "http://h/a.mp4|||10***http://h/b.mp4|||20", null, subtitles, Subtitle.fromPathOrUrl("http://h/a.srt"), null, 0);
        // the pieces' items take their subtitles from this list
        assertEquals(1, subtitles.size());
    }
}
