/*
 * Checks the topic list on the second tab. Each of the 14 app names shows with a visible icon, and
 * a row whose icon id is -1 hides the icon but keeps its title. Tapping a row opens the app's
 * store page, or the app itself when the package manager knows a launcher activity for it. Before
 * each test the second tab is clicked and the looper drained so the list exists.
 */
package com.teldaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.teldaria.adapter.DrawerListAdapter;
import com.teldaria.base.DrawerItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Collections;

public class TopicListTest extends LaunchedApp {
    private ListView list;

    @Before
    public void showTopics() {
        tab(1).performClick();
        idle();
        list = find(R.id.topic_list_view);
    }

    /**
     * Clicks the row with a null view and an id equal to its position, then takes the next
     * activity intent the shadow recorded, or null if none started.
     */
    private Intent tap(int position) {
        list.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsEveryAppWithItsIcon() {
        String[] names = activity.getResources().getStringArray(R.array.app_names);
        ListAdapter adapter = list.getAdapter();
        // The count is fixed here, so adding an app to the array means changing this number too.
        assertEquals(14, names.length);
        assertEquals(names.length, adapter.getCount());
        for (int i = 0; i < names.length; i++) {
            // A null convertView makes the adapter build each row fresh instead of reusing one.
            View row = adapter.getView(i, null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
            ImageView icon = row.findViewById(R.id.icon);
            assertEquals(View.VISIBLE, icon.getVisibility());
            assertNotNull(icon.getDrawable());
        }
    }

    @Test
    public void rowWithoutIconHidesItAndKeepsTitle() {
        DrawerListAdapter adapter = new DrawerListAdapter(activity,
                new ArrayList<>(Collections.singletonList(new DrawerItem("No icon", -1))));
        View row = adapter.getView(0, null, list);
        // INVISIBLE, unlike GONE, keeps the icon's space in the row.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.icon).getVisibility());
        assertEquals("No icon", ((TextView) row.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void tappingAnAppOpensItsStorePageWhereItIsNotInstalled() {
        String store = string(R.string.app_mnu_00_link);
        Intent first = tap(0);
        assertEquals(Intent.ACTION_VIEW, first.getAction());
        // A store link is the app_mnu_00_link prefix plus the app's id string: row 0 gives the
        // prefix followed by app_link_SN_S_01_ShopNow.
        assertEquals(store + string(R.string.app_link_SN_S_01_ShopNow), first.getDataString());
        assertEquals(store + string(R.string.app_link_SN_E_01_EssayHindi), tap(13).getDataString());
        // Position 14 is one past the last of the 14 rows, and the test expects nothing to start.
        assertNull(tap(14));
    }

    @Test
    public void tappingAnInstalledAppStartsIt() {
        String app = string(R.string.app_link_SN_I_02_JavaExpert);
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // Registering a MAIN and LAUNCHER activity for the package lets the package manager
        // resolve a launch intent, which the tap then starts instead of the store page.
        ComponentName launcher = new ComponentName(app, app + ".Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);

        // Row 7 is the app whose package was registered above.
        assertEquals(launcher, tap(7).getComponent());
    }
}
