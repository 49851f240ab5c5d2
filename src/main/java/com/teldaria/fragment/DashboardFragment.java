/*
 * Hosts the dashboard. It inflates the dashboard layout and, on first creation only, adds a banner
 * AdFragment and the MainMenuFragment to two containers through its child fragment manager, which
 * ties their lifecycle to this fragment.
 */
package com.teldaria.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldaria.R;
import com.teldaria.ads.AdFragment;
import com.teldaria.base.BaseFragment;

public class DashboardFragment extends BaseFragment {
    public static int pageIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle inst) {
        View dashboardView = inflater.inflate(R.layout.dashboard, container, false);

        // A non-null state means the child manager is restoring the children itself; adding them
        // again would stack duplicates in each container.
        if (inst == null) {
            AdFragment addfragment;
            MainMenuFragment mainMenuFragment;
            addfragment = new AdFragment();
            mainMenuFragment = new MainMenuFragment();

            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.My_Container_ADD_BOTTOM_ID, addfragment, "Frag_Bottom_add_tag");
            fragmentTransaction.add(R.id.My_Container_Main, mainMenuFragment, "Frag_Bottom_tag");
            fragmentTransaction.commit();
        }

        return dashboardView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
