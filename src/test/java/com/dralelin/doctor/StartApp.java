/*
 * Starts a StubServer, resolves the manifest's launcher through the package manager and builds it
 * under Robolectric. It then runs the main looper for three seconds of looper time and prints the
 * visible texts of the window. Finally it draws the window into a 480 by 800 bitmap and saves it
 * as PNG. Native graphics mode is what gives the bitmap real pixels, and the server is stopped
 * even when a step fails.
 */
package com.dralelin.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * The app's start here (README: mvn -B -q test -Dtest=StartApp): the stand-in server, then the manifest's launcher
 * activity under Robolectric, run as a user would wait; prints the texts on screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer().start();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // asSubclass throws ClassCastException when the launcher is not an Activity, rather
            // than building the wrong type.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // 30 rounds of 100 ms make three seconds of looper time, past the splash, while the 10
            // ms real sleeps give other threads time to post back.
            for (int i = 0; i < 30; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
            // Runs whatever those last rounds posted for the current time, so the printed texts
            // match the final state.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            // Measuring and laying out at a fixed exact size makes the picture independent of the
            // window size Robolectric gave the activity.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so the file lands in that directory's
            // target folder.
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View v) {
        // Stops at any view that is not VISIBLE, so INVISIBLE and GONE subtrees print nothing,
        // including the splash once it is hidden.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Prints the text when there is some; otherwise the hint in parentheses, so an empty
            // field with hint h prints (h); with neither, the line is skipped.
            String s = t.getText().length() > 0 ? t.getText().toString() : t.getHint() == null ? "" : "(" + t.getHint() + ")";
            if (!s.isEmpty()) System.out.println(s);
        }
        if (v instanceof ViewGroup) {
            // Depth-first in child order, so texts print roughly top to bottom as the layout nests
            // them.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
