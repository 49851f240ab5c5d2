package android.support.v4.app;

import android.content.res.Resources;
import android.os.Bundle;

/**
 * Stand-in for the support library's Fragment, under the shrunken names that the app calls,
 * handing on to the framework's Fragment: a(Bundle), e(), u() and w() are its create, start,
 * resume and pause steps.
 */
public class Fragment extends android.app.Fragment {

    public FragmentActivity l() {
        return (FragmentActivity) getActivity();
    }

    public Resources m() {
        return getResources();
    }

    public FragmentManager o() {
        return new FragmentManager(getChildFragmentManager());
    }

    public void a(Bundle savedInstanceState) {
    }

    public void e() {
    }

    public void u() {
    }

    public void w() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        e();
    }

    @Override
    public void onResume() {
        super.onResume();
        u();
    }

    @Override
    public void onPause() {
        super.onPause();
        w();
    }
}
