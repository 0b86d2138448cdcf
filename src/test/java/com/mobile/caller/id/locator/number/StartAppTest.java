/*
 * Runs the app's cold start under Robolectric with native graphics, so views really draw. The test
 * checks the application class, creates the androidx.startup provider, and launches the launcher
 * activity with a MAIN/LAUNCHER intent. It then advances the main looper five seconds so the
 * launcher's delayed work runs. The intent the launcher records must name MainAppIntroScreen. That
 * same intent builds the second screen, so the steps must stay in this order.
 */
package com.mobile.caller.id.locator.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;

import com.mobile.caller.id.locator.number.CloneAllActivities.MyApplication;
import com.mobile.caller.id.locator.number.CloneAllActivities.SpalshActivity;
import com.mobile.caller.id.locator.number.Intro.MainAppIntroScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: MyApplication and androidx.startup's provider are created, the launcher activity runs its 5 s, and the screen it reaches is
 * printed and drawn to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    @Test
    public void launcherReachesTheIntroOnFirstRun() throws Exception {
        // Robolectric creates the application class declared in the manifest, so this fails if the
        // manifest names another class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // As a phone's process start does before the launcher: androidx.startup's provider runs.
        Robolectric.buildContentProvider(InitializationProvider.class).create();
        // setup() drives create, start, resume and visible; work the launcher posts with a delay
        // stays queued until the looper is advanced.
        SpalshActivity splash = Robolectric.buildActivity(SpalshActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Moves the paused main looper's clock 5 s ahead and runs every message due by then; a
        // longer delay would leave no started intent, and the next lines would throw
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Robolectric records started intents instead of launching them; this takes the first one
        // off that queue.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainAppIntroScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Passing the recorded intent gives the intro screen the same action and extras it would
        // get on a device.
        Activity screen = Robolectric.buildActivity(MainAppIntroScreen.class, next).setup().get();
        // Runs work queued during setup, such as fragment commits, so the drawn view is complete.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen reached: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        // Exact specs force a 480×800 px size; without measure and layout the decor view stays 0×0
        // and draws nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // ARGB_8888 takes 4 bytes a pixel: 480 × 800 × 4 = 1,536,000 bytes.
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(picture));
        // The relative path resolves against the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen picture: " + png.getAbsolutePath());
    }
}
