/*
 * Supplies the main menu's pages by position. Position 0 sets the shared firstLink to a string
 * resource and returns a WebFragment, and position 1 returns the topic list. firstLink is the
 * hand-off to WebFragment, which reads it when it builds its view.
 */
package com.teldaria.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.teldaria.R;
import com.teldaria.base.AppLinkHelper;

public class MenuPagerAdapter extends FragmentPagerAdapter {
    int count;
    Context context;
     AppLinkHelper linkHelper;

    public MenuPagerAdapter(FragmentManager fm, int counter, Context context) {
        super(fm);
        this.count = counter;
        this.context = context;
        linkHelper = new AppLinkHelper(context);
    }

    /**
     * Shared by all instances. It is written here and by TopicListFragment's click handler, and
     * read by WebFragment.loadWebView and TopicListFragment.openSelectedApp.
     */
    public static String firstLink = "" ;

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                firstLink = (context.getResources().getString(R.string.app_mnu_01_link));
                return new WebFragment();
            case 1:
                return new TopicListFragment();
            case 2:
                return new WebFragment();


        }
        // Any position past 2 yields null, so count must stay at 3 or below.
        return null;
    }

    @Override
    public int getCount() {
        return count;
    }


}
