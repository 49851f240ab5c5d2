/*
 * Checks the dashboard MainActivity shows after the launch that LaunchedApp runs before each test.
 * It covers the two tabs titled from resources, the web page and banner, tabs and pager following
 * each other both ways, fragment counts after recreation, and the ad and analytics calls that the
 * stubs log.
 */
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
        assertEquals(string(R.string.app_tab_01), tabs.getTabAt(0).getText().toString());
        assertEquals(string(R.string.app_tab_02), tabs.getTabAt(1).getText().toString());
        assertTrue(((WebView) find(R.id.webPage)).isShown());
        assertTrue(find(R.id.adView).isShown());
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        ViewPager pager = find(R.id.pagerMainMenu);
        tab(1).performClick();
        // Runs the posted work so the pager's page change is applied before the checks.
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tab(1).isSelected());

        pager.setCurrentItem(0);
        idle();
        assertTrue(tab(0).isSelected());
        assertFalse(tab(1).isSelected());
    }

    @Test
    public void recreatedDashboardKeepsOneAdOneMenuAndItsPages() {
        // Counting before recreate lets the check accept whatever top-level fragments the launch
        // adds, as long as recreation adds none.
        int shown = activity.getSupportFragmentManager().getFragments().size();
        controller.recreate();
        idle();
        // The dashboard must still hold exactly two child fragments; adding its pages again on
        // recreation would give four.
        assertEquals(2, controller.get().getSupportFragmentManager().findFragmentByTag("dashboard")
                .getChildFragmentManager().getFragments().size());
        assertEquals(shown, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void bannerAdIsInitialisedAndLoaded() {
        assertTrue(logged("Ads", "initialize " + string(R.string.app_add_01)));
        // The AdView stub sets the text "Ad" only in loadAd, so this proves the banner was loaded.
        assertEquals("Ad", ((TextView) find(R.id.adView)).getText().toString());
    }

    @Test
    public void activityStartIsReported() {
        assertTrue(logged("GoogleAnalytics", "activity start MainActivity"));
    }
}
