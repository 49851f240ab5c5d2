package android.support.v4.app;

/** Stand-in for the support library's DialogFragment: a(manager, tag) shows it. */
public class DialogFragment extends android.app.DialogFragment {

    public void a(FragmentManager fragmentManager, String tag) {
        show(fragmentManager.manager, tag);
    }
}
