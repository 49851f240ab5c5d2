package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the support library's FragmentActivity: f() is its fragment manager. */
public class FragmentActivity extends Activity {

    public FragmentManager f() {
        return new FragmentManager(getFragmentManager());
    }
}
