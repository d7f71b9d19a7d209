package com.rensanix.android.tv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensanix.android.tv.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import unnamed.Config;

/**
 * The start (mvn -B -Pstart test): Robolectric makes the manifest's App, the stand-in backend serves the API
 * and the config, whose address the config setting holds, and the launcher activity comes up. It prints the
 * screen's visible texts and saves a picture of it, then does the same with the VOD tab shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The backend stand-in of this test run. */
    public static Backend backend;

    /** Starts the backend stand-in once, before an App reads its address. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // backend is static, so every test class that calls this shares one backend per run.
        if (backend == null) backend = Backend.start();
    }

    /** The controller of the activity that launch() gave. */
    public static ActivityController<MainActivity> controller;

    /** Points the config setting at the backend, then launches MainActivity and waits until home shows rows. */
    public static MainActivity launch() {
        return launch("");
    }

    /** As launch(), with the config's home site chosen before (by key; "" keeps the config's first site). */
    public static MainActivity launch(String home) {
        // The "rensanix.api" property is the prefix that "config" is appended to; it must be set
        // before launch.
        Config config = Config.findOrCreate(0, System.getProperty("rensanix.api") + "config");
        config.setHome(home);
        // kept as the config in use, the newest one
        config.saveCache();
        // ACTION_MAIN is the intent a launcher sends to the activity.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        MainActivity activity = controller.setup().get();
        View root = activity.getWindow().getDecorView();
        // More than 60 shown texts is taken as home having its rows. Otherwise the wait runs the
        // full minute and returns without failing.
        waitFor(() -> texts(root).size() > 60);
        return activity;
    }

    /** Runs the main looper until the condition holds or a minute passes. */
    public static void waitFor(BooleanSupplier condition) {
        // idleFor moves the looper's clock so delayed posts run, and the sleep gives background
        // threads real time. The loop ends at the deadline without failing, so the caller's
        // asserts decide the result.
        for (long end = System.currentTimeMillis() + 60000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait at once and skips the final idle.
                return;
            }
        }
        // This runs whatever was posted after the last check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown text views, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also checks the ancestors, so a hidden subtree adds nothing.
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = launch();
        View root = activity.getWindow().getDecorView();
        print(root, "main");
        // the VOD tab, once its types and the first type's videos are in
        activity.findViewById(R.id.tabVod).performClick();
        waitFor(() -> texts(root).contains("综艺") && texts(root).contains("远山的回声"));
        print(root, "vod");
    }

    /** Prints the screen's visible texts and saves its picture as target/start/<name>.png. */
    private static void print(View root, String name) throws Exception {
        // A fixed 1280×720 measure and layout gives the saved picture a set size, whatever the
        // default display is.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        System.out.println("Visible texts (" + name + "): " + texts(root));
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, e.g. target/start/main.png.
        File png = new File("target/start/" + name + ".png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png);
    }
}
