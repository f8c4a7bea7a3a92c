/*
 * Shared helpers for the screen tests. open keeps the last ActivityController so that destroy can
 * close that screen. spoken and speechShutDown read whichever TextToSpeech was created last, so a
 * test checks speech right after opening the screen it cares about. idle moves the paused main
 * looper's clock and runs what is due.
 */
package com.renridor.www.kidsguru;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Starts the app's screens as the app does and reads what they show and speak. */
final class Screens {

    private static ActivityController<?> last;

    /** Starts a content screen with the extras that MainActivity passes. */
    static <T extends Activity> T start(Class<T> screen, String catId, String catName, String catImg) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("CAT_ID", catId).putExtra("CAT_NAME", catName).putExtra("CAT_IMG", catImg));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        last = controller;
        // Runs tasks posted while the screen started, before the test reads it.
        idle(0);
        return controller.get();
    }

    /** Closes the last opened screen as the system does, through pause, stop and destroy. */
    static void destroy() {
        last.pause().stop().destroy();
    }

    static boolean speechShutDown() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown();
    }

    static void idle(long millis) {
        // Advances the clock by millis and runs every task due by then; 0 runs only those already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the last screen's TextToSpeech was asked to say, in order. */
    static List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger lifted from the view, as at the end of a tap. */
    static void touch(View view) {
        // A lone ACTION_UP at (10, 10) with times of 0 and no matching down event.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
