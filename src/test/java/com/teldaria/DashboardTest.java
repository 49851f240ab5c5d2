package com.teldaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

public class DashboardTest extends LaunchedApp {

    @Test
    public void launchShowsTabsWebPageAndBanner() {
        TabLayout tabs = find(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(string(R.string.app_tab_01), ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(string(R.string.app_tab_02), ((TextView) tabs.getChildAt(1)).getText().toString());
        assertTrue(((WebView) find(R.id.webPage)).isShown());
        assertTrue(find(R.id.adView).isShown());
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        TabLayout tabs = find(R.id.tab_layout);
        tabs.getChildAt(1).performClick();
        idle();
        assertTrue(find(R.id.topic_list_view).isShown());
        assertFalse(find(R.id.webPage).isShown());
        assertTrue(tabs.getChildAt(1).isSelected());

        ((ViewPager) find(R.id.pagerMainMenu)).setCurrentItem(0);
        idle();
        assertTrue(tabs.getChildAt(0).isSelected());
        assertFalse(tabs.getChildAt(1).isSelected());
        assertTrue(find(R.id.webPage).isShown());
        assertFalse(find(R.id.topic_list_view).isShown());
    }

    @Test
    public void recreatedDashboardKeepsOneAdOneMenuAndItsPages() {
        int shown = activity.getFragmentManager().getFragments().size();
        controller.recreate();
        idle();
        assertEquals(2, controller.get().getFragmentManager().findFragmentByTag("dashboard")
                .getChildFragmentManager().getFragments().size());
        assertEquals(shown, controller.get().getFragmentManager().getFragments().size());
    }

    @Test
    public void bannerAdIsInitialisedAndLoaded() {
        assertTrue(logged("Ads", "initialize " + string(R.string.app_add_01)));
        assertEquals("Ad", ((TextView) find(R.id.adView)).getText().toString());
    }

    @Test
    public void activityStartIsReported() {
        assertTrue(logged("GoogleAnalytics", "activity start MainActivity"));
    }
}
