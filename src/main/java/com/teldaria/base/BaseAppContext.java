/*
 * Application subclass that stores itself in a static field once created. The fragments cast the
 * application context to this type, so it must be the app's Application class.
 */
package com.teldaria.base;

import android.app.Application;

public class BaseAppContext extends Application {
    public static String logTag = "shop_now_log";
    public static String defaultName = "Default";
    private static BaseAppContext instance;
    public String pendingUrl = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
