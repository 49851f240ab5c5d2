/*
 * Declares the app's activity, which takes all of its behavior from BaseActivity unchanged.
 */
package com.teldaria.activity;

import com.teldaria.base.BaseActivity;

public class MainActivity extends BaseActivity {
}
