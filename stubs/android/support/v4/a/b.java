package android.support.v4.a;

import android.content.Context;

/** Stand-in for the support library's ContextCompat (shrunken to b): a(context, permission) checks it. */
public class b {

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
