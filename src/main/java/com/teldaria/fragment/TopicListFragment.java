/*
 * Lists topics from two resource arrays, names and icons, through DrawerListAdapter. A tap on rows
 * 0 to 13 writes a string resource into the shared MenuPagerAdapter.firstLink. It then uses that
 * string as a package name: it launches the app if it is installed, and otherwise opens the URL
 * formed by a prefix resource plus that name. setupList must load the arrays, build the list and
 * recycle the icon array, in that order.
 */
package com.teldaria.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.teldaria.R;
import com.teldaria.adapter.DrawerListAdapter;
import com.teldaria.base.BaseAppContext;
import com.teldaria.base.BaseFragment;
import com.teldaria.base.DrawerItem;

import java.util.ArrayList;

public class TopicListFragment extends BaseFragment {

    private String names[];
    /**
     * Obtained in loadResources and recycled in setupList once buildTopics has read it; it must
     * not be read after that.
     */
    private TypedArray icons;
    private ListView topicList;
    private DrawerListAdapter adapter;
    private ArrayList<DrawerItem> topics;
    BaseAppContext app;


    /**
     * Maps each row position to one string resource; positions above 13 return without changing
     * firstLink or opening anything.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Resources res = getResources();
            switch (position) {
                case 0:
                    MenuPagerAdapter.firstLink = res.getString(R.string.app_link_SN_S_01_ShopNow);

                    break;
                case 1:
                    MenuPagerAdapter.firstLink = res.getString(R.string.app_link_SN_S_02_PhonePrice);
                    break;
                case 2:
                    MenuPagerAdapter.firstLink = res.getString(R.string.app_link_SN_S_03_AllSocialMedia);
                    break;
                case 3:
                    MenuPagerAdapter.firstLink = res.getString(R.string.app_link_SN_H_01_SexTips);
                    break;
                case 4:
                    MenuPagerAdapter.firstLink = res.getString(R.string.app_link_HA_H_01_Chest);
                    break;
                case 5:
                    MenuPagerAdapter.firstLink = res.getString(R.string.app_link_SN_M_01_MPSC);
                    break;
                case 6:
                    MenuPagerAdapter.firstLink = res.getString(R.string.app_link_SN_I_01_AllJobs);
                    break;
                case 7:
                    MenuPagerAdapter.firstLink = res.getString(R.string.app_link_SN_I_02_JavaExpert);
                    break;
                case 8:
                    MenuPagerAdapter.firstLink = res.getString(R.string.app_link_SN_I_03_Cexpert);
                    break;
                case 9:
                    MenuPagerAdapter.firstLink = res.getString(R.string.app_link_SN_I_04_logical);
                    break;
                case 10:
                    MenuPagerAdapter.firstLink = res.getString(R.string.SN_I_05_AllIT);
                    break;
                case 11:
                    MenuPagerAdapter.firstLink = res.getString(R.string.app_link_HA_E_01_MathsFormulas);
                    break;
                case 12:
                    MenuPagerAdapter.firstLink = res.getString(R.string.app_link_SN_E_02_CbscVideo);
                    break;
                case 13:
                    MenuPagerAdapter.firstLink = res.getString(R.string.app_link_SN_E_01_EssayHindi);
                    break;
                default:
                    return;

            }

            // Reached only for the mapped positions, once firstLink holds the chosen name.
            openSelectedApp();
        }
    };

    private void openSelectedApp() {

        // With a prefix resource P and a firstLink N, the URL is P followed directly by N, with no
        // separator added.
        String storeUrl = (getResources().getString(R.string.app_mnu_00_link) + MenuPagerAdapter.firstLink);
        if (isAppInstalled()) {
            PackageManager pm = getActivity().getPackageManager();
            // firstLink serves as the package name both here and in the install check.
            Intent LaunchApp = pm.getLaunchIntentForPackage(MenuPagerAdapter.firstLink);
            startActivity(LaunchApp);
        } else {
            Uri uri = Uri.parse(storeUrl);
            // ACTION_VIEW hands the URL to whichever installed activity handles it.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not on the device, and
     * that is read as not installed; any normal return counts as installed.
     */
    public boolean isAppInstalled() {
        boolean app_installed = false;
        try {
            getActivity().getPackageManager().getApplicationInfo(MenuPagerAdapter.firstLink, 0);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    private void setupList(View view) {
        topicList = (ListView) view.findViewById(R.id.topic_list_view);


        // Order matters: buildTopics reads both arrays and recycle frees the TypedArray, so
        // recycle must come last.
        loadResources();
        buildTopics();
        icons.recycle();
        adapter = new DrawerListAdapter(view.getContext(), topics);
        topicList.setAdapter(adapter);
        topicList.setOnItemClickListener(itemClickListener);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View topicView = inflater.inflate(R.layout.lay_topic_cat, container, false);
        setupList(topicView);
        app = (BaseAppContext) getActivity().getApplicationContext();
        return topicView;
    }

    private void loadResources() {
        names = getResources().getStringArray(R.array.app_names);
        icons = getResources().obtainTypedArray(R.array.app_icons);
    }

    /**
     * Builds one DrawerItem per name; iconId always equals i, so name i gets icon entry i.
     */
    private void buildTopics() {
        topics = new ArrayList<DrawerItem>();
        int iconId = 0;

        for (int i = 0; i < names.length; i++) {
            // With 14 names and 10 icons, items 10 to 13 get -1, which DrawerListAdapter shows
            // without an icon. getResourceId also returns -1 for an entry that is not a resource
            // reference.
            if (icons == null || icons.length() <= iconId)
                topics.add(new DrawerItem(names[i], -1));
            else
                topics.add(new DrawerItem(names[i], icons.getResourceId(iconId, -1)));

            iconId++;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }






    @Override
    public void onPause() {
        super.onPause();
    }
}
