package android.support.v4.app;

/** Stand-in for the support library's FragmentTransaction: a(id, fragment, tag) adds, c() commits. */
public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction a(int containerViewId, Fragment fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    public int c() {
        return transaction.commit();
    }
}
