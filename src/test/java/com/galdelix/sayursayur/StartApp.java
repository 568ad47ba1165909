/*
 * Launches MainActivity on a 400 by 1400 dp screen and leaves AsyncTasks on their normal executor.
 * Because of that it polls in real time instead of idling once. It draws with native graphics, so
 * the written PNG holds real pixels.
 */
package com.galdelix.sayursayur;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: launches MainActivity against the stand-in server, waits for the home screen,
 * prints each row's title and items and writes target/home.png. Not a test (surefire skips the name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
public class StartApp {

    /**
     * Each pair is a heading text view id and its list id. 0 marks the category list, which has no
     * heading view, so its heading comes from the categories string.
     */
    private static final int[][] ROWS = {
            {R.id.textLatest, R.id.rv_latest}, {R.id.textPopular, R.id.rv_featured}, {R.id.textAction, R.id.rv_action},
            {R.id.textRomance, R.id.rv_romantic}, {R.id.textScifi, R.id.rv_scfi}, {R.id.textAnime, R.id.rv_anime}, {0, R.id.rv_category}};

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives up after 20 seconds. Each pass idles the main looper for 100 ms of its clock and
        // sleeps 100 ms of real time, so background threads can answer.
        long end = System.currentTimeMillis() + 20000;
        while (main.findViewById(R.id.rv_latest) == null || ((RecyclerView) main.findViewById(R.id.rv_latest)).getAdapter() == null) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("home did not load");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // Thirty more passes give about three more seconds of real time after the adapter appears.
        for (int i = 0; i < 30; i++) { // posters arrive through Picasso's threads
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
        for (int[] row : ROWS) {
            System.out.println(row[0] == 0 ? main.getString(R.string.categories) : ((TextView) main.findViewById(row[0])).getText());
            RecyclerView list = main.findViewById(row[1]);
            for (String title : Screens.texts(list, com.mitaza.splash.R.id.text)) {
                System.out.println("    " + title);
            }
        }
        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the qualifiers fix; a view with
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws FileNotFoundException.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }
}
