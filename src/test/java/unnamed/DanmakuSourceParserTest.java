/*
 * Feeds danmaku source text to DanmakuSourceParser, whether XML, JSON or broken, and checks the
 * items it builds. The checks cover text, type, time, colours and size, plus the motion of a
 * special item. parse() wires a parser with a new DanmakuContext, the caller's timer and a
 * displayer given as a lambda returning 2f, then copies the resulting collection into a list. The
 * items share the timer they were parsed with, so updating it changes what isLate and isTimeOut
 * report.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.SpecialDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DanmakuSourceParserTest {

    /**
     * Makes a new parser on every call. The items come back in the collection's order, which the
     * first test shows is time order.
     */
    private static List<BaseDanmaku> parse(String source, DanmakuTimer timer) {
        DanmakuSourceParser parser = new DanmakuSourceParser(source);
        parser.setConfig(DanmakuContext.create()).setTimer(timer).setDisplayer(() -> 2f);
        return new ArrayList<>(parser.getDanmakus().getCollection());
    }

    @Test
    public void xmlCommentsBecomeTimedItemsInTimeOrder() {
        DanmakuTimer timer = new DanmakuTimer();
        // Only two of the five entries survive: the entries marked unknown type, bad time and too
        // short are dropped. The chatserver element is ignored.
        List<BaseDanmaku> items = parse("<i><chatserver>x</chatserver>"
                + "<d p=\"12.5,1,25,FF0000\">hello</d>"
                + "<d p=\"3,5,25,#00FF00\">top</d>"
                + "<d p=\"4,2,25,FFFFFF\">unknown type</d>"
                + "<d p=\"x,1,25,FFFFFF\">bad time</d>"
                + "<d p=\"5,1\">too short</d></i>", timer);
        assertEquals(2, items.size());
        // "top" at 3 s comes before "hello" at 12.5 s, even though it is written after it.
        BaseDanmaku top = items.get(0), hello = items.get(1);
        assertEquals("top", top.text);
        assertEquals(5, top.getType());
        // The first field of p is in seconds: 3 becomes 3000 ms and 12.5 becomes 12500 ms.
        assertEquals(3000, top.getTime());
        // A colour with or without '#' gets full alpha, so 00FF00 becomes 0xFF00FF00, and the
        // shadow colour is opaque black.
        assertEquals(0xFF00FF00, top.textColor);
        assertEquals(0xFF000000, top.textShadowColor);
        // A size of 25 in the source comes out as 35 with this setup.
        assertEquals(35f, top.textSize, 0.01f);
        assertEquals("hello", hello.text);
        assertEquals(12500, hello.getTime());
        assertEquals(0xFFFF0000, hello.textColor);

        // At 12000 ms, hello (due at 12500) has not yet started, while top, which started at 3000,
        // has already ended.
        timer.update(12000);
        assertTrue(hello.isLate());
        assertTrue(top.isTimeOut());
        // At 13000 ms hello is on show, and by 20000 ms its display time has passed.
        timer.update(13000);
        assertFalse(hello.isLate());
        assertFalse(hello.isTimeOut());
        timer.update(20000);
        assertTrue(hello.isTimeOut());
    }

    @Test
    public void specialItemReadsItsJsonPayload() {
        // A type 7 entry carries a JSON array, and its first object gives the text and the motion
        // args.
        List<BaseDanmaku> items = parse("<i><d p=\"1,7,25,FFFFFF\">[{\"mode\":\"3\",\"text\":\"moving\","
                + "\"args\":{\"y\":500,\"w\":1000,\"duration\":2000,\"moveDirection\":\"right\"}}]</d></i>", new DanmakuTimer());
        SpecialDanmaku special = (SpecialDanmaku) items.get(0);
        assertEquals("moving", special.text);
        assertEquals(0, special.beginX, 0.01f);
        // From y 500, w 1000 and direction right, the item starts at X 0 and ends at X 682, which
        // makes its delta X 682. Its begin Y is 219.
        assertEquals(682, special.endX, 0.01f);
        assertEquals(219, special.beginY, 0.01f);
        assertEquals(682, special.deltaX, 0.01f);
        assertEquals(2000, special.duration.value);
    }

    @Test
    public void jsonAndBrokenSources() {
        // The full row yields one top item (type 5) whose text is the row's last field, and the
        // one-field row is dropped.
        List<BaseDanmaku> items = parse("{\"danmuku\":[[\"2\",\"top\",\"#FFFFFF\",\"a\",\"first\"],[\"1\"]]}", new DanmakuTimer());
        assertEquals(1, items.size());
        assertEquals("first", items.get(0).text);
        assertEquals(5, items.get(0).getType());
        // An HTML page and truncated XML each give an empty list rather than an error.
        assertEquals(0, parse("<html><body>not found</body></html>", new DanmakuTimer()).size());
        assertEquals(0, parse("<i><d p=", new DanmakuTimer()).size());
    }
}
