/*
 * Hosts one DashboardFragment in R.id.base_container and passes every permission result on to each
 * fragment this activity's manager holds, so the fragment that asked can act on it.
 */
package com.teldaria.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.teldaria.R;
import com.teldaria.fragment.DashboardFragment;

public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // A fresh start adds the dashboard; after recreation the manager restores the saved one
        // under the tag "dashboard", so adding it again would give two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.base_container, new DashboardFragment(), "dashboard").commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
