/*
 * Drives the web tab of the launched MainActivity. The first page loads, and a load error swaps in
 * local error HTML. The back key goes back only when history allows. The share dialog shown at
 * launch shares the store link and is not shown again on resume. The showAdd button ends in a
 * shown interstitial. The WhatsApp area shares a PNG screenshot, asks for storage permission when
 * it is missing and shows a toast when WhatsApp cannot be resolved.
 */
package com.teldaria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileInputStream;

public class WebFragmentTest extends LaunchedApp {
    /**
     * The permission the screenshot share needs; each test grants or denies it on the application
     * shadow.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private ShadowWebView web() {
        return shadowOf((WebView) find(R.id.webPage));
    }

    @Test
    public void webPageLoadsAndShowsErrorPage() {
        assertEquals(string(R.string.app_mnu_01_link), web().getLastLoadedUrl());

        WebView webView = find(R.id.webPage);
        // The client answers the error by loading error HTML through loadData, not by loading a
        // URL.
        web().getWebViewClient().onReceivedError(webView, -2, "offline", web().getLastLoadedUrl());
        // Matches the error page's text exactly as the client writes it.
        assertTrue(web().getLastLoadData().data.contains("Network connectivity is necessory"));
    }

    @Test
    public void backKeyGoesBackInHistoryOnlyWhenItCan() {
        WebView webView = find(R.id.webPage);
        // the WebView's own dispatch has no engine here: hand the key to its listener as the engine does
        View.OnKeyListener keys = ReflectionHelpers.getField(
                ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With no history the listener returns false, leaving back to the activity, and calls
        // goBack zero times.
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(0, web().getGoBackInvocations());

        web().setCanGoBack(true);
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, web().getGoBackInvocations());
    }

    @Test
    public void shareDialogSharesStoreLinkAndShowsOnce() {
        // The dialog shown at launch is the latest one; no click opened it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the store prefix followed by the package name.
        assertEquals(string(R.string.app_mnu_00_link) + "com.teldaria", send.getStringExtra(Intent.EXTRA_TEXT));

        // Pausing and resuming must not show the dialog again: exactly one dialog is shown in
        // total.
        controller.pause().resume();
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void showAddEndsInTheInterstitialShown() {
        find(R.id.showAdd).performClick();
        // Runs any posted callbacks, such as the stub interstitial's load report, before the log
        // is checked.
        idle();
        assertTrue(logged("Ads", "interstitial shown " + string(R.string.app_add_02)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void whatsAppAreaSharesAScreenshot() throws Exception {
        // Granted first, so the click shares at once instead of asking.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        find(R.id.layWhtsApp).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(string(R.string.app_name_wtsapp_msg) + "\n\n" + string(R.string.tapp_link_01),
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/png", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A file: Uri pointing at screenshot1.png is expected, so its path can be opened directly.
        assertEquals("file", image.getScheme());
        assertTrue(image.getPath().endsWith("/screenshot1.png"));
        byte[] header = new byte[4];
        try (FileInputStream in = new FileInputStream(image.getPath())) {
            assertEquals(4, in.read(header));
        }
        // Every PNG file starts with the bytes 0x89, 'P', 'N', 'G', so this proves an image was
        // really written.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, header);
    }

    @Test
    public void missingPermissionIsAskedForAndItsResultReachesTheFragment() {
        // Denied, so the click must ask for the permission instead of sharing.
        shadowOf(activity.getApplication()).denyPermissions(STORAGE);
        find(R.id.layWhtsApp).performClick();
        assertArrayEquals(new String[] {STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Whatever activity the click started, it was not the WhatsApp share.
        assertFalse("com.whatsapp".equals(shadowOf(activity).getNextStartedActivity().getPackage()));

        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        // Calls the activity directly with request code 1, as the system would after the user
        // answers; the activity must pass the result on to the fragment, which logs and then
        // shares.
        activity.onRequestPermissionsResult(1, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(logged("value", "Permission Granted, Now you can use local drive ."));
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getPackage());
    }

    @Test
    public void missingWhatsAppShowsAToast() {
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        // checkActivities(true) makes starting an unresolvable intent throw, as on a device, so
        // the WhatsApp intent fails and the toast appears.
        shadowOf(activity.getApplication()).checkActivities(true);
        find(R.id.layWhtsApp).performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
    }
}
