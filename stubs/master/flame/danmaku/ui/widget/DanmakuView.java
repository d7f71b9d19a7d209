/*
 * Stand-in for DanmakuFlameMaster's view: it takes a parser's items and runs their timer from the playback
 * position; drawing the items is not rebuilt, the view only shows or hides itself.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class DanmakuView extends View {

    private final DanmakuTimer timer = new DanmakuTimer();
    private IDanmakus danmakus;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        float density = getResources().getDisplayMetrics().density;
        parser.setConfig(context).setTimer(timer).setDisplayer(() -> density);
        // Parses at once here; the library's view prepares on its own thread and calls back.
        danmakus = parser.getDanmakus();
    }

    public boolean isPrepared() {
        return danmakus != null;
    }

    public void start(long position) {
        timer.update(position);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }
}
