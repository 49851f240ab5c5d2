/*
 * Shows a banner ad inside its host. onCreateView inflates the layout, initializes the Mobile Ads
 * SDK with an app id taken from string resources, and then loads an ad into the layout's adView.
 * Building an AppLinkHelper here also rewrites the shared static AppLinkHelper.link.
 */
package com.teldaria.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldaria.R;
import com.teldaria.base.AppLinkHelper;
import com.teldaria.base.BaseAppContext;
import com.teldaria.base.BaseFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class AdFragment extends BaseFragment
{
    private AdView adView;
    BaseAppContext app;
    AppLinkHelper linkHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View MyAdFragmentView = inflater.inflate(R.layout.trans_summ, container, false);
        app = (BaseAppContext) getActivity().getApplicationContext();
        linkHelper = new AppLinkHelper(app);
        MobileAds.initialize(app, getResources().getString(R.string.app_add_01));
        loadAd(MyAdFragmentView);
        return MyAdFragmentView;
    }

    /**
     * Expects a view that contains R.id.adView; each call sends a fresh default AdRequest.
     */
    public void loadAd(View add) {
        adView = (AdView) add.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
