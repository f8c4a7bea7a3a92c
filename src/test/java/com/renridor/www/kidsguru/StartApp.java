/*
 * Draws the launcher window's decor view into an ARGB bitmap the size of that view, after pending
 * main-thread work has run.
 */
package com.renridor.www.kidsguru;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renridor.www.kidsguru.activity.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the app's launcher screen in its host, Robolectric, and writes what it shows
 * to target/screenshot.png. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(0);
        View screen = activity.getWindow().getDecorView();
        // The size comes from the layout that setup produced; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must already exist or opening
        // the file fails.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
