/*
 * Runs the Screen test through JUnitCore from main, printing each failure trace and exiting 0 only
 * on success. Screen launches MainActivity under Robolectric with native graphics and runs the
 * main looper's pending work. It prints the texts and web page URLs of the visible views
 * depth-first, then those of the latest dialog if it still shows. Last it draws the decor view
 * into a bitmap saved as target/screen.png.
 */
package com.teldaria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.teldaria.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/** Starts the app on its host, Robolectric: prints the text that the screen shows and writes target/screen.png. */
public class Launch {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status gives callers the result: 1 if any test failed or threw.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics makes screen.draw put real pixels into the bitmap.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {

        @Test
        public void show() throws Exception {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs posted work, such as fragment transactions, before the views are read.
            shadowOf(Looper.getMainLooper()).idle();
            View screen = activity.getWindow().getDecorView();
            print(screen);
            // The latest dialog may already be dismissed, so only one still showing is printed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("[dialog]");
                print(dialog.getWindow().getDecorView());
            }
            // The bitmap takes the decor view's laid-out size; a width or height of 0 would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target folder must exist or
            // the stream throws.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[picture: target/screen.png]");
        }

        private static void print(View view) {
            // Skips views that are not VISIBLE and, once laid out (width above 0), views wholly
            // clipped off screen; a view of width 0 is still walked.
            if (view.getVisibility() != View.VISIBLE || (view.getWidth() > 0 && !view.getGlobalVisibleRect(new Rect()))) {
                return;
            }
            // A TextView with empty text prints nothing and, not being a ViewGroup, is not walked
            // further.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            } else if (view instanceof WebView) {
                System.out.println("[web page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
