package com.rensanix.quickjs.crawler;

import android.content.Context;

import com.github.catvod.net.OkHttp;
import com.rensanix.quickjs.utils.Module;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.LoaderTask;
import unnamed.ViewActionRunnable;

/**
 * A spider written in JavaScript. The script at the site's api sets a function __jsEvalReturn() that answers
 * an object with init(ext), home(filter), homeVod(), category(tid, pg, filter, extend), detail(id),
 * play(flag, id, flags) and search(wd, quick, pg), each answering the JSON text that the Spider method of
 * that name answers; a missing function answers "". The script can call req(url), which answers the body
 * of a GET. An engine belongs to the thread that made it, so each spider runs its script on a thread of its
 * own: execute (LoaderTask's default kind) makes the engine and runs the script, release
 * (ViewActionRunnable kind 16) ends it. The engine is Rhino, in its interpreted mode, the one that runs on
 * Android; the classes of the site's jar, when it has one, are the script's Java classes.
 */
public class Spider extends com.github.catvod.crawler.Spider {

    /**
     * One thread only: Context.enter binds the engine to the thread that called it, so every later
     * use, toJs included, must run here.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final String api;
    private final ClassLoader dex;
    private org.mozilla.javascript.Context context;
    private ScriptableObject scope;
    private Scriptable spider;

    public Spider(String api, ClassLoader dex) {
        this.api = api;
        this.dex = dex;
    }

    /** Makes the engine on the spider's thread and runs the script; answers the script's spider object. */
    public static Object execute(com.github.catvod.crawler.Spider spider) {
        Spider js = (Spider) spider;
        js.context = org.mozilla.javascript.Context.enter();
        js.context.setOptimizationLevel(-1);
        js.context.setLanguageVersion(org.mozilla.javascript.Context.VERSION_ES6);
        // With no jar the application class loader is left as Rhino sets it.
        if (js.dex != null) js.context.setApplicationClassLoader(js.dex);
        js.scope = js.context.initStandardObjects();
        js.scope.put("req", js.scope, new BaseFunction() {
            @Override
            public Object call(org.mozilla.javascript.Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                // Only the first argument is read, as text; the body comes back as a Java string.
                return OkHttp.string(org.mozilla.javascript.Context.toString(args[0]));
            }
        });
        // When the script is "" or doesn't set __jsEvalReturn, get answers Scriptable.NOT_FOUND
        // and the cast below throws; init sees that through the future's get.
        js.context.evaluateString(js.scope, Module.fetch(js.api), js.api, 1, null);
        Function entry = (Function) js.scope.get("__jsEvalReturn", js.scope);
        js.spider = (Scriptable) entry.call(js.context, js.scope, js.scope, new Object[0]);
        return js.spider;
    }

    /** Ends the engine on the spider's thread, and the thread after it. */
    public static void release(Spider spider) {
        // Context.exit has to run on the thread that entered, which is why destroy posts this to
        // the executor.
        if (spider.context != null) org.mozilla.javascript.Context.exit();
        spider.context = null;
        // After shutdown the executor rejects new tasks, so a call after destroy throws
        // RejectedExecutionException.
        spider.executor.shutdown();
    }

    private String call(String name, Object... args) throws Exception {
        // get blocks the caller until the script answers; an error thrown in the script arrives
        // wrapped in an ExecutionException.
        return executor.submit(() -> {
            // Before execute has finished, or after it failed, spider is null and every call
            // answers "".
            Object function = spider == null ? null : ScriptableObject.getProperty(spider, name);
            if (!(function instanceof Function)) return "";
            // Arguments are converted in place, on this thread, since newArray and newObject need
            // the engine.
            for (int i = 0; i < args.length; i++) args[i] = toJs(args[i]);
            return org.mozilla.javascript.Context.toString(((Function) function).call(context, scope, spider, args));
        }).get();
    }

    private Object toJs(Object value) {
        // Conversion is one level deep: list elements and map values go in as the Java objects
        // they are, and map keys become strings.
        if (value instanceof List) return context.newArray(scope, ((List<?>) value).toArray());
        if (!(value instanceof Map)) return value;
        Scriptable object = context.newObject(scope);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) object.put(String.valueOf(entry.getKey()), object, entry.getValue());
        return object;
    }

    @Override
    public void init(Context context, String extend) throws Exception {
        // Waits for the engine and the script, so the init call below finds the spider object.
        executor.submit(new LoaderTask(this, 3)).get();
        call("init", extend);
    }

    @Override
    public String homeContent(boolean filter) throws Exception {
        return call("home", filter);
    }

    @Override
    public String homeVideoContent() throws Exception {
        return call("homeVod");
    }

    @Override
    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) throws Exception {
        // A null extend reaches the script as an empty object, not as null.
        return call("category", tid, pg, filter, extend == null ? new HashMap<>() : extend);
    }

    @Override
    public String detailContent(List<String> ids) throws Exception {
        // Only the first id is sent; an empty list throws IndexOutOfBoundsException.
        return call("detail", ids.get(0));
    }

    @Override
    public String searchContent(String key, boolean quick, String pg) throws Exception {
        return call("search", key, quick, pg);
    }

    @Override
    public String playerContent(String flag, String id, List<String> vipFlags) throws Exception {
        return call("play", flag, id, vipFlags);
    }

    @Override
    public void destroy() {
        // execute, not submit and get: destroy doesn't wait, and release runs only after the calls
        // already queued.
        executor.execute(new ViewActionRunnable(this, 16));
    }
}
