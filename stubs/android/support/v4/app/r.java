package android.support.v4.app;

import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentPagerAdapter (shrunken to r): a(position) gives a
 * page's fragment, b() the page count. Each page is added once into the pager through the
 * adapter's fragment manager under a tag, found again by it when the screen is recreated, and
 * kept; only the current one is shown.
 */
public abstract class r {
    private final FragmentManager fragmentManager;
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public r(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment a(int position);

    public abstract int b();

    public void show(ViewGroup pager, int position) {
        android.app.FragmentTransaction transaction = fragmentManager.manager.beginTransaction();
        for (int i = 0; i < b(); i++) {
            Fragment restored = (Fragment) fragmentManager.manager.findFragmentByTag(tag(pager, i));
            if (pages.get(i) == null && restored != null) {
                pages.put(i, restored);
            }
        }
        for (int i = 0; i < pages.size(); i++) {
            if (pages.keyAt(i) != position) {
                transaction.hide(pages.valueAt(i));
            }
        }
        Fragment page = pages.get(position);
        if (page != null) {
            transaction.show(page);
        } else if (position < b()) {
            page = a(position);
            pages.put(position, page);
            transaction.add(pager.getId(), page, tag(pager, position));
        }
        transaction.commitAllowingStateLoss();
    }

    private static String tag(ViewGroup pager, int position) {
        return "page:" + pager.getId() + ":" + position;
    }
}
