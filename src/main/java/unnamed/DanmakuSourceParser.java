/*
 * Turns danmaku source text into a Danmakus list. The constructor first resolves the text, which
 * may be given inline, read from a file or fetched over HTTP. It then parses that text into a
 * DanmakuParser, from JSON or by XML deserialization through Persister. parse() walks the parsed
 * items, and for each one applyLine builds a danmaku from its comma-separated params before
 * applyText fills in its text. The two steps share currentDanmaku, so applyLine must run before
 * applyText for every item, while sequence numbers the danmaku in the order their text is applied.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Path;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.SpecialDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.core.Persister;

public final class DanmakuSourceParser extends BaseDanmakuParser {
    /**
     * The danmaku being built for the current item; applyLine sets it, or sets it to null on a
     * malformed line, and applyText then does nothing.
     */
    public BaseDanmaku currentDanmaku;
    public final DanmakuParser data;
    /**
     * The next index that applyText gives out; it starts at 0 and goes up by one each time text is
     * applied to a non-null danmaku.
     */
    public int sequence;
    /**
     * The resolved text; it is empty when loading failed, and parse() then returns an empty list.
     */
    public final String source;

    /**
     * A "file" or "http" prefix means input is a location and is replaced by its contents; any load
     * error leaves an empty source.
     */
    public DanmakuSourceParser(String input) {
        try {
            if (input.startsWith("file")) {
                input = Path.read(input);
            } else if (input.startsWith("http")) {
                ResponseBody body = OkHttp.newCall(input).execute().body();
                // An unknown length (-1) passes the first test, so the request(1048577) check,
                // which is true once that many bytes can be buffered, is what rejects
                // unknown-length bodies over 1048576 bytes.
                input = (body == null || body.contentLength() > 1048576 || body.source().request(1048577)) ? "" : body.string();
                // Closes the body also when it was rejected as too large and never read.
                if (body != null) body.close();
            }
        } catch (Exception e) {
            // Any load failure, such as a missing file or a network error, leaves an empty source.
            input = "";
        }
        this.source = input;
        // Text that starts with "{" is parsed directly as JSON, without the HTML and error-message
        // checks below.
        if (input.startsWith("{")) {
            this.data = DanmakuParser.parse(input);
            return;
        }
        DanmakuParser danmakuParser;
        try {
            // Checks run in this order: an HTML page or text containing "Attempt to read from null
            // array" gives an empty DanmakuParser, then text that starts with "{" only after
            // trimming is parsed as JSON, and anything else is read as XML into DanmakuParser.
            danmakuParser = (input == null || !(input.contains("<!doctype html") || input.contains("<html"))) ? (input == null || !input.contains("Attempt to read from null array")) ? (input == null || !input.trim().startsWith("{")) ? new Persister().read(DanmakuParser.class, input) : DanmakuParser.parse(input) : new DanmakuParser() : new DanmakuParser();
        } catch (Exception e) {
            // XML or JSON failures here fall back to an empty DanmakuParser instead of throwing
            // out of the constructor.
            e.printStackTrace();
            danmakuParser = new DanmakuParser();
        }
        this.data = danmakuParser;
    }

    /**
     * Attaches the text, the next sequence index, the parser's timer and its global flags to the
     * danmaku that applyLine built. Only a TYPE_SPECIAL danmaku whose trimmed text is a JSON array
     * goes further: the first array element then supplies its style, position, motion, duration
     * and rotation.
     */
    public final void applyText(String text) {
        BaseDanmaku baseDanmaku = this.currentDanmaku;
        if (baseDanmaku == null) {
            return;
        }
        baseDanmaku.text = text;
        baseDanmaku.index = this.sequence++;
        baseDanmaku.setTimer(this.mTimer);
        baseDanmaku.flags = this.mContext.mGlobalFlagValues;
        if (baseDanmaku.getType() != BaseDanmaku.TYPE_SPECIAL) {
            return;
        }
        String trimmed = String.valueOf(this.currentDanmaku.text).trim();
        if (trimmed.startsWith("[") && trimmed.endsWith("]")) {
            try {
                JSONObject entry = new JSONArray(trimmed).getJSONObject(0);
                String mode = entry.optString("mode");
                JSONObject args = entry.optJSONObject("args");
                String content = entry.optString("text");
                // Mode strings "1" to "8" map to styles 5, 6, 7, 2, 3, 4, 1 and 0, so "8" gives
                // style 0 and "4" gives style 2. Any other mode gives -1, which matches no branch
                // and keeps the colours set by applyLine.
                int style = mode.equals("1") ? 5 : mode.equals("2") ? 6 : mode.equals("3") ? 7 : mode.equals("4") ? 2 : mode.equals("5") ? 3 : mode.equals("6") ? 4 : mode.equals("7") ? 1 : mode.equals("8") ? 0 : -1;
                if (style == 0) {
                    this.currentDanmaku.textColor = Color.rgb(255, 255, 255);
                    this.currentDanmaku.textShadowColor = Color.rgb(255, 0, 0);
                    // Style 0 shows only the part after the first bar when the text contains one,
                    // so "a|b|c" shows "b".
                    String[] split = content.split("\\|");
                    if (split.length > 1) {
                        content = split[1];
                    }
                } else if (style == 1) {
                    this.currentDanmaku.textColor = Color.WHITE;
                    this.currentDanmaku.textShadowColor = Color.BLACK;
                } else if (style == 2) {
                    this.currentDanmaku.textColor = Color.rgb(255, 255, 255);
                    this.currentDanmaku.textShadowColor = Color.BLACK;
                } else if (style == 3) {
                    this.currentDanmaku.textColor = Color.rgb(255, 0, 0);
                    this.currentDanmaku.textShadowColor = Color.BLACK;
                } else if (style == 4) {
                    this.currentDanmaku.textColor = Color.rgb(255, 0, 0);
                    this.currentDanmaku.textShadowColor = Color.BLACK;
                } else if (style == 5) {
                    this.currentDanmaku.textColor = Color.rgb(255, 255, 255);
                    this.currentDanmaku.textShadowColor = Color.BLACK;
                } else if (style == 6) {
                    this.currentDanmaku.textColor = Color.rgb(255, 255, 255);
                    this.currentDanmaku.textShadowColor = Color.BLACK;
                } else if (style == 7) {
                    this.currentDanmaku.textColor = Color.rgb(255, 255, 255);
                    this.currentDanmaku.textShadowColor = Color.BLACK;
                }
                // The raw array text is replaced by the entry's "text" field, which is empty when
                // that field is absent. With no args, position, motion and timing keep their
                // defaults.
                this.currentDanmaku.text = content;
                if (args == null) {
                    return;
                }
                args.optDouble("x", 0.0d);
                float y = (float) args.optDouble("y", 0.0d);
                // Per-mille values are scaled to a 682 by 438 space: y = 500 gives posY 219, and w
                // = 1000 gives deltaX 682.
                float posY = y * 438.0f / 1000.0f;
                float deltaX = ((float) args.optDouble("w", 0.0d)) * 682.0f / 1000.0f;
                float deltaY = ((float) args.optDouble("h", 0.0d)) * 438.0f / 1000.0f;
                // The duration defaults to 4500 when absent, and the long casts drop any fraction
                // from it and from both rotations.
                long duration = (long) args.optDouble("duration", 4500.0d);
                long rotationZ = (long) args.optDouble("rZ", 0.0d);
                long rotationY = (long) args.optDouble("rY", 0.0d);
                String motionPath = args.optString("motionPath");
                // "alphas" holds dash-separated time:value pairs, so "0:1-500:0.5" gives times {0,
                // 500} and values {1.0, 0.5}. A missing field splits into one empty part, so both
                // arrays are always created, and parts without a colon leave their slots at 0.
                String[] alphaParts = args.optString("alphas").split("-");
                int[] alphaTimes = null;
                float[] alphaValues = null;
                if (alphaParts.length > 0) {
                    alphaTimes = new int[alphaParts.length];
                    alphaValues = new float[alphaParts.length];
                    for (int i = 0; i < alphaParts.length; i++) {
                        String[] alphaPair = alphaParts[i].split(":");
                        if (alphaPair.length > 1) {
                            try {
                                alphaTimes[i] = Integer.parseInt(alphaPair[0]);
                                alphaValues[i] = Float.parseFloat(alphaPair[1]);
                            } catch (NumberFormatException e) {
                                // a pair that isn't a number is skipped; the item itself stays
                            }
                        }
                    }
                }
                if (motionPath != null && !motionPath.isEmpty()) {
                    // Points are "x,y" fractions of the 682 by 438 space, separated by semicolons:
                    // "0,0.5;1,0.5" runs from (0, 219) to (682, 219). A point with fewer than two
                    // coordinates stays at (0, 0), and a non-numeric coordinate throws
                    // NumberFormatException out of applyText.
                    String[] points = motionPath.trim().split(";");
                    float[][] path = (float[][]) Array.newInstance(Float.TYPE, points.length, 2);
                    for (int i = 0; i < points.length; i++) {
                        String[] coords = points[i].split(",");
                        if (coords.length >= 2) {
                            path[i][0] = Float.parseFloat(coords[0]) * 682.0f;
                            path[i][1] = Float.parseFloat(coords[1]) * 438.0f;
                        }
                    }
                    // Only the first and last points are used, and only when the path has at least
                    // two.
                    if (path.length >= 2) {
                        SpecialDanmaku specialDanmaku = (SpecialDanmaku) this.currentDanmaku;
                        specialDanmaku.beginX = path[0][0];
                        specialDanmaku.beginY = path[0][1];
                        specialDanmaku.endX = path[path.length - 1][0];
                        specialDanmaku.endY = path[path.length - 1][1];
                    }
                } else {
                    // Without a motion path the item crosses the full 682 width at posY, left to
                    // right when moveDirection is "right" and otherwise right to left.
                    boolean rightward = args.optString("moveDirection").equals("right");
                    ((SpecialDanmaku) this.currentDanmaku).isQuadraticEaseOut = args.optInt("isQuadraticEaseOut") == 1;
                    SpecialDanmaku special = (SpecialDanmaku) this.currentDanmaku;
                    special.beginX = rightward ? 0.0f : 682.0f;
                    special.beginY = posY;
                    special.endX = rightward ? 682.0f : 0.0f;
                    special.endY = posY;
                }
                // Whenever alpha arrays exist, the private alphas field is set by reflection to a
                // fade from 1 to 0; if reflection fails, the field stays as it was.
                if (alphaTimes != null && alphaValues != null) {
                    try {
                        Field declaredField = SpecialDanmaku.class.getDeclaredField("alphas");
                        declaredField.setAccessible(true);
                        declaredField.set(this.currentDanmaku, new float[]{1.0f, 0.0f});
                    } catch (Exception e) {
                    }
                }
                ((SpecialDanmaku) this.currentDanmaku).duration = new Duration(duration);
                ((SpecialDanmaku) this.currentDanmaku).rotationZ = rotationZ;
                ((SpecialDanmaku) this.currentDanmaku).rotationY = rotationY;
                ((SpecialDanmaku) this.currentDanmaku).deltaX = deltaX;
                ((SpecialDanmaku) this.currentDanmaku).deltaY = deltaY;
            } catch (JSONException e) {
                // Malformed JSON, including an empty array, leaves the raw array text and the
                // colours from applyLine in place.
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs at least four fields, which parse checks: time, type, size and hex colour. For
     * example, "12.5,1,25,#FF0000" gives time 12500, type 1 and red text with a black shadow.
     */
    public final void applyLine(String[] parts) {
        try {
            int type = Integer.parseInt(parts[1]);
            long time = (long) (Float.parseFloat(parts[0]) * 1000.0f);
            // Size is scaled by display density minus 0.6, so size 25 at density 2.0 gives 35.
            float textSize = Float.parseFloat(parts[2]) * (this.mDispDensity - 0.6f);
            String hex = parts[3];
            if (hex.startsWith("#")) {
                hex = hex.substring(1);
            }
            int shadowColor = Color.WHITE;
            int color = Color.WHITE;
            try {
                // An opaque alpha is forced onto the hex RGB: "FF0000" gives 0xFFFF0000; bad hex
                // keeps white.
                color = (int) (4294967295L & ((-16777216) | Long.parseLong(hex, 16)));
            } catch (NumberFormatException e) {
            }
            this.currentDanmaku = this.mContext.mDanmakuFactory.createDanmaku(type, this.mContext);
            this.currentDanmaku.setTime(time);
            this.currentDanmaku.setTimer(this.mTimer);
            BaseDanmaku baseDanmaku = this.currentDanmaku;
            baseDanmaku.textSize = textSize;
            baseDanmaku.textColor = color;
            // Any colour above opaque black gets a black shadow; black itself keeps a white shadow.
            if (color > Color.BLACK) {
                shadowColor = Color.BLACK;
            }
            baseDanmaku.textShadowColor = shadowColor;
            baseDanmaku.flags = this.mContext.mGlobalFlagValues;
        } catch (NumberFormatException e) {
            // A non-numeric time, type or size drops the line: currentDanmaku becomes null, and
            // parse skips the item.
            this.currentDanmaku = null;
        }
    }

    /**
     * Builds a new list on each call and adds danmaku in the order that data lists its items.
     */
    @Override
    public final IDanmakus parse() {
        int i = 0;
        Danmakus danmakus = new Danmakus(0);
        // An empty source or an empty item list gives an empty result.
        if (!TextUtils.isEmpty(this.source) && !this.data.getItems().isEmpty()) {
            int size = this.data.getItems().size();
            for (DanmakuParser.DanmakuItem danmakuItem : this.data.getItems()) {
                if (i >= size) {
                    break;
                }
                try {
                    String params = danmakuItem.params;
                    // Missing params or text count as empty strings, and params with fewer than
                    // four comma-separated fields are skipped.
                    if (TextUtils.isEmpty(params)) {
                        params = "";
                    }
                    String[] split = params.split(",");
                    if (split.length >= 4) {
                        applyLine(split);
                        if (this.currentDanmaku != null) {
                            String content = danmakuItem.text;
                            if (TextUtils.isEmpty(content)) {
                                content = "";
                            }
                            applyText(content);
                            // Each item is added while holding the list's own synchronizer.
                            synchronized (danmakus.obtainSynchronizer()) {
                                danmakus.addItem(this.currentDanmaku);
                                i++;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            return danmakus;
        }
        return danmakus;
    }

    /**
     * Returns this parser so calls can be chained.
     */
    @Override
    public final BaseDanmakuParser setDisplayer(IDisplayer iDisplayer) {
        super.setDisplayer(iDisplayer);
        return this;
    }
}
