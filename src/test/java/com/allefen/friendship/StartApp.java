/*
 * Launches the app under Robolectric, waits for the splash to hand over, then prints every text in
 * the window and saves the whole window as target/start.png. It uses AppTest's launch, waitFor and
 * texts.
 */
package com.allefen.friendship;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.allefen.friendship.Start.FragSplash;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (not a test; surefire leaves it out): starts the stand-in server, runs the
 * app under Robolectric until the splash is done, prints the texts on screen and saves target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = launch();
        // Any fragment other than the splash ends the wait, so the picture shows whichever screen
        // follows it.
        waitFor(() -> !(activity.getCurrentFragment() instanceof FragSplash));
        View screen = activity.getWindow().getDecorView();
        System.out.println("On screen:\n" + texts(screen));
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing yields real pixels only because the class runs in NATIVE graphics mode.
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
