/*
 * Drives MainActivity's home screen in Robolectric and checks the rows it fills from the server,
 * the intents that its titles and rows start, the category and favourite lists behind its menu,
 * and how it behaves with a late server answer, with no network and with one ISP value. setUp
 * makes each AsyncTask run its background work on the calling thread, and start() then idles the
 * main looper, so each screen is already filled when start() returns. The test that must hold
 * tasks back swaps in its own executor. Lists are read through titles(), which binds every adapter
 * position into a fresh holder, so rows that were never laid out still count.
 */
package com.galdelix.sayursayur;

import static com.galdelix.sayursayur.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalbevia.dbase.HelpDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Before
    public void setUp() {
        // Besides making tasks run inline, this resets MainActivity.HD_ISP and empties
        // Ac_Detail.cookies. Both are static, and googleIspBlanksRowTitles changes HD_ISP, so this
        // reset gives each test the same starting values.
        runTasksInline();
    }

    /**
     * Root can be any view that holds the list, the Container view or the whole decor view; the
     * text read from each row is the one with the splash library's id text.
     */
    private static List<String> titles(View root, int listId) {
        return texts((RecyclerView) root.findViewById(listId), com.mitaza.splash.R.id.text);
    }

    @Test
    public void startShowsHomeFilledFromTheServer() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        assertEquals(Arrays.asList("The Quiet Orchard", "Signal from Tessera", "Orbit of Glass", "Rain Over Kemang",
                "Letters to Juniper", "Pixel Garden", "Paper Lantern Fox", "Crimson Overpass", "Iron Harbor"), titles(main.findViewById(R.id.Container), R.id.rv_latest));
        assertEquals(Arrays.asList("Orbit of Glass", "Letters to Juniper", "Paper Lantern Fox", "Iron Harbor"), titles(main.getWindow().getDecorView(), R.id.rv_featured));
        assertEquals(Arrays.asList("Crimson Overpass", "Iron Harbor"), titles(main.getWindow().getDecorView(), R.id.rv_action));
        assertEquals(Arrays.asList("Rain Over Kemang", "Letters to Juniper"), titles(main.getWindow().getDecorView(), R.id.rv_romantic));
        assertEquals(Arrays.asList("Signal from Tessera", "Orbit of Glass"), titles(main.getWindow().getDecorView(), R.id.rv_scfi));
        assertEquals(Arrays.asList("Pixel Garden", "Paper Lantern Fox"), titles(main.getWindow().getDecorView(), R.id.rv_anime));
        // The category row and the view pager are checked only by count: the five categories that
        // categoriesAndFavouritesLists lists by name, and three pager pages.
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rv_category)).getAdapter().getItemCount());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void titlesAndRowsOpenTheirScreens() throws Exception {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        // Robolectric only records the intents an activity starts, so the test takes each one with
        // started() and launches it itself with open().
        main.findViewById(R.id.textAction).performClick();
        // getNextStartedActivity takes intents off a queue in start order, so each started() here
        // pairs with the click just before it.
        Intent action = started(main);
        assertEquals("5", action.getStringExtra("Id"));
        assertEquals("Action", action.getStringExtra("name"));
        // open() builds the activity class named in the intent's component, so this is
        // Ac_Category; its title comes from the name extra and its list matches the home action
        // row.
        Ac_Category category = open(action);
        assertEquals("Action", category.getTitle().toString());
        assertEquals(Arrays.asList("Crimson Overpass", "Iron Harbor"), titles(category.getWindow().getDecorView(), R.id.vertical_courses_list));

        // Row 0 of the category list is Drama with Id 3, while the Action title sent Id 5, so the
        // Id extra is the server's id and not the row position.
        clickRow((RecyclerView) main.findViewById(R.id.rv_category), 0);
        Intent firstCategory = started(main);
        assertEquals(Ac_Category.class.getName(), firstCategory.getComponent().getClassName());
        assertEquals("Drama", firstCategory.getStringExtra("name"));
        assertEquals("3", firstCategory.getStringExtra("Id"));

        // Position 1 of rv_anime is Paper Lantern Fox, as in the first test; its row starts
        // Ac_Detail with that movie's Id.
        clickRow((RecyclerView) main.findViewById(R.id.rv_anime), 1);
        Intent movie = started(main);
        assertEquals(Ac_Detail.class.getName(), movie.getComponent().getClassName());
        assertEquals("3", movie.getStringExtra("Id"));
    }

    @Test
    public void latestAndPopularGrids() throws Exception {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        main.findViewById(R.id.textLatest).performClick();
        Ac_More latest = open(started(main));
        // The grid behind the Latest title lists all nine latest titles, the same count as
        // rv_latest on home.
        assertEquals(9, titles(latest.getWindow().getDecorView(), R.id.vertical_courses_list).size());
        main.findViewById(R.id.textPopular).performClick();
        Ac_More popular = open(started(main));
        assertEquals("Popular", popular.getTitle().toString());
        // The Popular screen lists exactly the titles of the home rv_featured row, in the same
        // order.
        assertEquals(Arrays.asList("Orbit of Glass", "Letters to Juniper", "Paper Lantern Fox", "Iron Harbor"), titles(popular.getWindow().getDecorView(), R.id.vertical_courses_list));
    }

    @Test
    public void categoriesAndFavouritesLists() {
        ContentValues values = new ContentValues();
        values.put("id", "6");
        values.put("title", "Rain Over Kemang");
        values.put("image", "m6.png");
        // The favourite is written straight into the local database before MainActivity starts, so
        // the favourites screen must list exactly this one row.
        new HelpDB(RuntimeEnvironment.getApplication()).addFavourite("favourite", values, null);

        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        // Menu choices are fed straight to onOptionsItemSelected; idle() then delivers the new
        // list's task result, because inline tasks still post their results to the main looper.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_category));
        idle();
        assertEquals(Arrays.asList("Drama", "Action", "Animation", "Romance", "Sci-Fi"), titles(main.getWindow().getDecorView(), R.id.vertical_courses_list));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_favourite));
        idle();
        assertEquals(Arrays.asList("Rain Over Kemang"), titles(main.getWindow().getDecorView(), R.id.vertical_courses_list));
        // With one favourite present, lyt_not_found must stay hidden.
        assertEquals(View.GONE, main.findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void homeAnswerAfterStopOrLeaveIsTakenQuietly() {
        List<Runnable> held = new ArrayList<>();
        // Tasks are queued here instead of being run, so the test picks when each background job
        // runs against the lifecycle steps; this replaces the inline executor from setUp for the
        // rest of the test.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        ActivityController<MainActivity> stopped = Robolectric.buildActivity(MainActivity.class).setup();
        runHeld(held, 1);
        // The activity is paused, saves its state and is stopped before the next held task runs,
        // so that task's result reaches a stopped activity; this must throw nothing, and after the
        // restart the pager still has its three pages.
        stopped.pause().saveInstanceState(new Bundle()).stop();
        runHeld(held, 1);
        stopped.start().resume();
        idle();
        assertEquals(3, ((ViewPager) stopped.get().findViewById(R.id.viewPager)).getAdapter().getCount());

        // held is the same queue for both activities, and remove(0) runs tasks strictly in the
        // order they were submitted across the two.
        MainActivity left = Robolectric.buildActivity(MainActivity.class).setup().get();
        runHeld(held, 1);
        left.onOptionsItemSelected(new RoboMenuItem(R.id.menu_category));
        idle();
        // These two tasks run only after the screen has switched to the category list, which must
        // still show all five categories.
        runHeld(held, 2);
        assertEquals(5, titles(left.getWindow().getDecorView(), R.id.vertical_courses_list).size());
    }

    /** Runs the work of the first count held AsyncTasks and delivers each result. */
    private static void runHeld(List<Runnable> held, int count) {
        // idle() comes first, so any work posted to the main looper has run before the queue is
        // read; the idle() after each run() delivers that result before the next task starts.
        // remove(0) throws IndexOutOfBoundsException when fewer than count tasks are held.
        idle();
        for (int i = 0; i < count; i++) {
            held.remove(0).run();
            idle();
        }
    }

    @Test
    public void noNetworkSaysSo() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app shows the conne_msg1 toast, and rv_latest gets no
        // laid-out children; getChildCount counts those children, unlike titles(), which reads the
        // adapter.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        assertEquals(main.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rv_latest)).getChildCount());
    }

    @Test
    public void googleIspBlanksRowTitles() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        // HD_ISP is changed only after the rows are filled, and titles() binds fresh holders, so
        // this checks that binding reads HD_ISP: all nine latest rows still exist, but every bound
        // title is empty.
        MainActivity.HD_ISP = "Google LLC";
        List<String> latest = titles(main.getWindow().getDecorView(), R.id.rv_latest);
        assertEquals(9, latest.size());
        assertTrue(latest.stream().allMatch(String::isEmpty));
    }
}
