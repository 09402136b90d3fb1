/*
 * Runs the launcher screen once against a local BackendServer and reports what it shows, with no
 * assertions. The class setup starts the server on a port the system picks and stores its base URL
 * in a system property before any activity is built. The single test builds LoginActivity and
 * drains the main looper for about two seconds. It then renders the decor view into a PNG, prints
 * the visible texts and prints the calls the server recorded. The class teardown stops the server
 * after the test has run.
 */
package com.cyranex.cct.raltalix.com.cctsld;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The start (README): does the host's part. It starts the backend stand-in on a free loopback
 * port, points the app's setting at it, lets Robolectric create the Application from the manifest
 * (App) and launch the launcher screen, then saves the screen as target/start-screen.png and prints
 * the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the system choose a free port, so the URL is known only after start. The
        // property is set here, before the test builds any activity.
        backend = new BackendServer().start(0);
        System.setProperty("cctsld.baseUrl", backend.getBaseUrl());
        System.out.println("backend stand-in: " + backend.getBaseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Forty rounds of idling the paused main looper, each followed by a 50 ms sleep, take
        // about 2 s. This gives work that background threads post to the main thread, such as
        // server answers, time to arrive and run before the screen is drawn. A single idle would
        // run only what is already queued.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1x1, because Bitmap.createBitmap throws on a zero
        // width or height, as it would for a decor view that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        // try-with-resources closes the stream even if compress fails. The target directory must
        // already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
        printTexts(root);
        System.out.println("backend calls: " + backend.calls);
    }

    /**
     * Depth-first walk in child index order. A view that is INVISIBLE or GONE is skipped together
     * with its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An EditText with no text prints its hint in brackets, so an empty field with hint X
            // prints [X], and one with no hint prints [null]. Any other TextView contributes its
            // text as is, and empty results are dropped on the next line.
            String shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText().toString() : "[" + text.getHint() + "]";
            if (shown.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
