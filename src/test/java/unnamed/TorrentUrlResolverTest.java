/*
 * Checks under Robolectric that the registry's singleton hands a magnet address to
 * TorrentUrlResolver, and that resolving it throws ExtractException carrying
 * XLTaskHelper.NO_ENGINE.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.rensanix.android.tv.exception.ExtractException;
import com.xunlei.downloadlib.XLTaskHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TorrentUrlResolverTest {

    @Test
    public void aTorrentLinkReportsThatNoEngineIsPresent() throws Exception {
        String url = "magnet:/data/movie.torrent?name=a.mkv&index=0";
        UrlHandlerRegistry.UrlHandler handler = UrlHandlerRegistry.InstanceHolder.instance.findHandler(url);
        assertTrue(handler instanceof TorrentUrlResolver);
        try {
            handler.resolve(url);
            // Reached only if resolve returns normally, which fails the test; any other exception
            // escapes the catch and fails it too.
            fail();
        } catch (ExtractException e) {
            assertEquals(XLTaskHelper.NO_ENGINE, e.getMessage());
        }
    }
}
