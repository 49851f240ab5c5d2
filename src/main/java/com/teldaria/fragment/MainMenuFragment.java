/*
 * Builds the main menu from two tabs over a ViewPager whose pages come from MenuPagerAdapter. Two
 * listeners keep the tabs and the pager in step, one for each direction. onCreate runs before
 * onCreateView and sets up the context helpers, and onStart reports each start to Google
 * Analytics.
 */
package com.teldaria.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldaria.R;
import com.teldaria.base.AppLinkHelper;
import com.teldaria.base.BaseAppContext;
import com.teldaria.base.BaseFragment;
import com.teldaria.context.ContextHolder;
import com.google.android.gms.analytics.GoogleAnalytics;

public class MainMenuFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainMenuView = inflater.inflate(R.layout.main_menu, container, false);
        TabLayout tabLayout = (TabLayout) mainMenuView.findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.app_tab_01)));
        tabLayout.addTab(tabLayout.newTab().setText( getResources().getString(R.string.app_tab_02)));

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FF0000"));
        // The indicator height is 5 dp converted to pixels: at density 2.0 it is (int)(5 * 2.0) =
        // 10 px.
        tabLayout.setSelectedTabIndicatorHeight((int) (5 * getResources().getDisplayMetrics().density));
        // The first color is for unselected tab text and the second is for the selected tab.
        tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#ffffff"));

        final ViewPager viewPager = (ViewPager) mainMenuView.findViewById(R.id.pagerMainMenu);
        // The tab count, 2, becomes the adapter's page count, so getItem is only asked for
        // positions 0 and 1.
        final MenuPagerAdapter adapter = new MenuPagerAdapter(getActivity().getSupportFragmentManager(), tabLayout.getTabCount(), getActivity().getApplicationContext());
        viewPager.setAdapter(adapter);
        // Swiping the pager moves the tab selection to match.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));


        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                System.out.println("#tab"+ tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        return mainMenuView;
    }


    BaseAppContext app;
    ContextHolder contextHolder ;
    AppLinkHelper linkHelper;

    @Override
      public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contextHolder = new ContextHolder(getActivity());
        app = (BaseAppContext) getActivity().getApplicationContext();
        // Constructing AppLinkHelper rewrites the shared static AppLinkHelper.link as a side
        // effect.
        linkHelper = new AppLinkHelper(app);

    }


    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, so analytics sees each return to this fragment as an activity
        // start.
        GoogleAnalytics.getInstance(getActivity()).reportActivityStart(getActivity());
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
