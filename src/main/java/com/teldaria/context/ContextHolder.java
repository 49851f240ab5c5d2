/*
 * Wraps a Context in a package-private field; MainMenuFragment passes its activity into it.
 */
package com.teldaria.context;

import android.content.Context;

/**
 * ContextHolder holds the given context.
 */
public class ContextHolder {
    Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
