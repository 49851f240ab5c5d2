/*
 * Holds a row's title and icon resource id, both set once in the constructor; a test gives -1 for
 * a row without an icon.
 */
package com.teldaria.base;

public class DrawerItem {
    private String title;
    private int iconRes;

    public DrawerItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }
}
