/*
 * Base for the tests. Before each test it clears WebFragment.loaded, launches MainActivity through
 * Robolectric and drains the main looper, keeping the controller for later lifecycle calls. Its
 * helpers find views by id, reach the tab views, read strings and search Robolectric's captured
 * log.
 */
package com.teldaria;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.teldaria.activity.MainActivity;
import com.teldaria.fragment.WebFragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Launches MainActivity as the host does, before each test of a subclass. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void launch() {
        // The static flag lasts across tests in one JVM, so it is reset before each launch.
        WebFragment.loaded = false;
        // setup() takes the activity through create, start and resume until it is visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T find(int id) {
        // The cast is unchecked: a wrong T fails with ClassCastException where the result is used.
        return (T) activity.findViewById(id);
    }

    /** The view of tab {@code index}, that a user taps. */
    protected View tab(int index) {
        // Relies on the tab layout's first child being the strip that holds one view per tab, in
        // tab order.
        return ((ViewGroup) ((ViewGroup) find(R.id.tab_layout)).getChildAt(0)).getChildAt(index);
    }

    protected static boolean logged(String tag, String message) {
        // Only an exact match of the whole message counts; a prefix is not enough.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    protected String string(int id) {
        return activity.getString(id);
    }
}
