/*
 * Runs every check once per row of screens() under Robolectric, against a list screen and its
 * numbered chapter screens. open() builds an activity and drains the main looper. card() turns the
 * chapter prefix and a number into a view id. savedId() reads what the list stored under
 * SharedPreferences "SAVING", and assertOpened() checks which activity a tap started. offline()
 * clears the active network so the same flows can be checked with no ad.
 */
package com.selbelia.class12impquestionswithsolutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/** Each list screen and its chapters: cards, ads, PDFs and Back. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AppTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static List<Object[]> screens() {
        // Each row gives the list activity, the chapter class and id prefix, the chapter count,
        // the list title and the PDF name prefix; "{1}" names each run after the prefix, e.g.
        // "HistoryChapter".
        return Arrays.asList(new Object[][] {
                {History.class, "HistoryChapter", 15, "HISTORY SOLUTIONS", "History Chapter "},
                {PoliticalScience.class, "PoliticalScienceChapter", 18, "POLITICAL SCIENCE SOLUTIONS", "Political Science Chapter "},
        });
    }

    private final Class<? extends Activity> list;
    private final String chapter;
    private final int count;
    private final String title;
    private final String pdf;

    public AppTest(Class<? extends Activity> list, String chapter, int count, String title, String pdf) {
        this.list = list;
        this.chapter = chapter;
        this.count = count;
        this.title = title;
        this.pdf = pdf;
    }

    private static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs any tasks posted to the main thread before the test goes on.
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private int card(Activity activity, int n) {
        // For example, prefix "PoliticalScienceChapter" and 3 give the id named
        // PoliticalScienceChapter3; getIdentifier returns 0 when no such id exists.
        return activity.getResources().getIdentifier(chapter + n, "id", activity.getPackageName());
    }

    private void assertOpened(Activity activity, int n) {
        // The first queued start must name this chapter's class in the test's package, and a
        // second poll must find nothing, so one tap starts exactly one activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(getClass().getPackage().getName() + "." + chapter + n, started.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private int savedId(Activity activity) {
        // Defaults to 0 when nothing was stored under "mID", which the offline test expects.
        return activity.getSharedPreferences("SAVING", Activity.MODE_PRIVATE).getInt("mID", 0);
    }

    @Test
    public void listOpensWithTitlePortraitAndCards() {
        AppCompatActivity activity = (AppCompatActivity) open(list).get();
        assertEquals(title, activity.getSupportActionBar().getTitle());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        for (int n = 1; n <= count; n++) {
            TextView name = (TextView) ((ViewGroup) activity.findViewById(card(activity, n))).getChildAt(0);
            assertEquals("Chapter " + n, name.getText().toString());
        }
    }

    @Test
    public void withNoAdEachCardOpensItsChapterAtOnce() {
        offline();
        Activity activity = open(list).get();
        for (int n = 1; n <= count; n++) {
            activity.findViewById(card(activity, n)).performClick();
            assertOpened(activity, n);
        }
        assertEquals(0, savedId(activity));
    }

    @Test
    public void withAnAdEachCardSavesItsIdAndOpensItsChapterOnDismissal() {
        ActivityController<? extends Activity> controller = open(list);
        Activity activity = controller.get();
        for (int n = 1; n <= count; n++) {
            activity.findViewById(card(activity, n)).performClick();
            // The tapped card's id must already be saved and its chapter started once the click
            // returns.
            assertEquals(card(activity, n), savedId(activity));
            assertOpened(activity, n);
            // Cycles the list back to resumed and drains the looper, so each next tap starts from
            // a returning user's state.
            controller.pause().stop().start().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aShownAdIsDroppedSoTheNextTapOpensDirectly() {
        Activity activity = open(list).get();
        activity.findViewById(card(activity, 1)).performClick();
        assertOpened(activity, 1);
        activity.findViewById(card(activity, 2)).performClick();
        assertOpened(activity, 2);
        // The id still belongs to card 1, so the second, direct open stored nothing.
        assertEquals(card(activity, 1), savedId(activity));
    }

    @Test
    public void anAdThatFailsToShowIsDroppedAndTheChapterOpens() {
        // The list is paused before any tap, the case this test treats as an ad failing to show;
        // both cards must still open.
        Activity activity = open(list).pause().get();
        activity.findViewById(card(activity, 1)).performClick();
        assertOpened(activity, 1);
        activity.findViewById(card(activity, 2)).performClick();
        assertOpened(activity, 2);
    }

    @Test
    public void eachChapterShowsItsTitleAndLoadsItsOwnPdf() throws Exception {
        for (int n = 1; n <= count; n++) {
            Class<? extends Activity> screen = Class.forName(getClass().getPackage().getName() + "." + chapter + n).asSubclass(Activity.class);
            AppCompatActivity activity = (AppCompatActivity) open(screen).get();
            assertEquals("CLASS 12 IMP QUESTIONS", activity.getSupportActionBar().getTitle());
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PDFView");
            // Only the newest PDFView entry is read, since earlier loops left entries for other
            // chapters; it must be INFO and name this file, e.g. "History Chapter 4.pdf".
            ShadowLog.LogItem loaded = logs.get(logs.size() - 1);
            assertEquals(Log.INFO, loaded.type);
            assertTrue(loaded.msg, loaded.msg.contains(pdf + n + ".pdf"));
        }
    }

    @Test
    public void backClosesEachChapterWithAndWithoutAnAd() throws Exception {
        // Online runs first because offline() is not undone later in this test.
        for (boolean online : new boolean[] {true, false}) {
            if (!online) {
                offline();
            }
            for (int n = 1; n <= count; n++) {
                Class<? extends Activity> screen = Class.forName(getClass().getPackage().getName() + "." + chapter + n).asSubclass(Activity.class);
                Activity activity = open(screen).get();
                assertFalse(activity.isFinishing());
                activity.onBackPressed();
                assertTrue(activity.isFinishing());
            }
        }
    }
}
