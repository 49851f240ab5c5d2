/*
 * Builds a link from a string resource prefix followed by the app's package name and stores it in
 * the static field link, which each new instance overwrites.
 */
package com.teldaria.base;

import android.app.Activity;
import android.content.Context;

import com.teldaria.R;

public class AppLinkHelper extends Activity {
    public static String link = "";

    public AppLinkHelper(Context context) {
        link = context.getResources().getString(R.string.app_mnu_00_link) + context.getPackageName();
    }
}
