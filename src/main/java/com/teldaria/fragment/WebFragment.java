/*
 * Shows a web page whose URL is read from MenuPagerAdapter.firstLink when the view is built, with
 * extra actions around it. A share area captures the whole window into a PNG on external storage
 * and sends it with a message to the com.whatsapp package, asking for storage permission first on
 * Android M and later. A button loads and shows an interstitial ad. Each resume opens an
 * InfoDialog while the static loaded flag is false.
 */
package com.teldaria.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.teldaria.R;
import com.teldaria.base.AppLinkHelper;
import com.teldaria.base.BaseAppContext;
import com.teldaria.base.BaseFragment;
import com.teldaria.dialog.InfoDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WebFragment extends BaseFragment implements Runnable
{

    private WebView webView;
    private ProgressBar progressBar;
    FrameLayout whatsAppLayout;

    BaseAppContext app;
    AppLinkHelper linkHelper;
    /**
     * Static, so shared by every WebFragment; onResume opens the share dialog whenever it is
     * false.
     */
    public static boolean loaded = false;

    public static boolean sharingEnabled = false;

    Button showAdButton;
    /**
     * Set by saveScreenshot to the file just written, then passed on to shareToWhatsApp.
     */
    String screenshotPath;
    Bitmap screenshot;
    private FragmentManager fragmentManager;


    private InterstitialAd interstitialAd; // for ads
    AdRequest adRequest; // for ads



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.display_web_view, container, false);
        whatsAppLayout = (FrameLayout) rootView.findViewById(R.id.layWhtsApp);
        whatsAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Runtime permissions exist from M on. Without the permission the capture stops
                // here and resumes only through onRequestPermissionsResult after a grant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!hasStoragePermission()) {
                        requestStoragePermission();
                        return;
                    }

                }
                captureAndShare();
            }
        });

        showAdButton = (Button)rootView.findViewById(R.id.showAdd);
        showAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Each tap builds a new interstitial and a new request rather than reusing an
                // earlier one.
                loadInterstitial();


            }
        }); // for interstitial Ads

        // Side effect: rewrites the shared static AppLinkHelper.link.
        linkHelper = new AppLinkHelper((getActivity().getApplicationContext()));
        app = (BaseAppContext) getActivity().getApplicationContext();


        LinearLayout chart = (LinearLayout)rootView.findViewById(R.id.chart);
         this.webView = (WebView) rootView.findViewById(R.id.webPage);

        // Must run after webView is assigned above, because loadWebView configures that field.
        loadWebView(chart);

        return rootView;

    }










    /**
     * Shows the dialog through the activity's fragment manager under the tag "dialog"; onResume
     * calls this.
     */
    private void openShareDialog()
    {
        fragmentManager = getActivity().getSupportFragmentManager();
        InfoDialog _infoDialog = new InfoDialog();
        _infoDialog.show(fragmentManager, "dialog");
    }

    /**
     * Loads every followed link in the same WebView instead of handing it out. loadWebView
     * installs this client first, but its later setWebViewClient calls replace it.
     */
    private class UrlClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }



    /**
     * Shows the progress bar while a page loads and hides it when the page is done; both callbacks
     * do nothing while progressBar is null.
     */
    private class PageClient extends WebViewClient
    {
        @Override
        public void onPageFinished(WebView view, String url)
        {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(100);
            }

            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
            }

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Replaces the page with a fixed HTML notice for any load error reported through this
            // callback.
            webView.loadData(
                    "<html><body>Network connectivity is necessory to use this feature. Please, check the network settings on your devices.</body></html>",
                    "text/html", null);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
        {
                // Falls back to WebViewClient's default handling, which cancels the load.
                super.onReceivedSslError(view, handler, error);
        }
    }




    /////////////////////////////// Ads related


    private void loadInterstitial() {
        // showInterstitialAd creates its own InterstitialAd, so only adRequest carries over from
        // here, and it must be built before that call.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.app_add_02));
        adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").addTestDevice("").build();
        showInterstitialAd(getActivity());
    }

    public void showInterstitialAd(Context context)
    {
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.app_add_02));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad appears once the asynchronous load finishes; an ad that fails to load is
                // never shown.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
            @Override
            public void onAdClosed() {

            }
        });

    }


    private void loadWebView(LinearLayout chart)
    {

        // A WebView has only one active WebViewClient at a time; the PageClient set at the end of
        // this method is the one that stays.
        webView.setWebViewClient(new UrlClient());

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
         // A fixed mobile user agent string, so sites see the same browser on every device.
         settings.setUserAgentString("Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19");

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // Clearing the cache and history makes each new fragment load fresh, with no back stack.
        webView.clearCache(true);
        webView.clearHistory();


        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom (true);
        // Overview mode with a wide viewport zooms out so that a page fits the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // Called after the OUTSIDE_OVERLAY call above, so INSIDE_OVERLAY is the style that holds.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.setOnKeyListener(new View.OnKeyListener(){

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // The back key steps back through the page history first; once there is none,
                // returning false lets the activity handle it.
                if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });

        webView.setWebViewClient(new PageClient());
            // Reads firstLink when the view is created, so firstLink must be set before this
            // fragment's view is built.
            webView.loadUrl(MenuPagerAdapter.firstLink);






    }



    private boolean hasStoragePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * When the system says a rationale should be shown, only a toast appears and no request is
     * made. Otherwise the permission is requested with code 1, which onRequestPermissionsResult
     * matches.
     */
    private void requestStoragePermission() {

            // Permission has not been granted and must be requested.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Provide an additional rationale to the user if the permission was not granted
                // and the user would benefit from additional context for the use of the permission.
                // For example if the user has previously denied the permission.
                Toast.makeText(getActivity(),
                        "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.",
                        Toast.LENGTH_LONG).show();
            } else {
                // Storage permission has not been granted yet. Request it directly.
                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }

    }

    private void captureAndShare() {

        // The root of the decor view covers the whole window, so the capture holds everything in
        // the app window, not just this fragment.
        View v1 = getActivity().getWindow().getDecorView().getRootView();

        // create bitmap screen capture
        Bitmap bitmap = captureView(v1);
            // Kept in the screenshot field, then written to storage and shared in one pass.
            screenshot = bitmap;
            saveScreenshot(bitmap);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        if (requestCode == 1) {

            // An empty grantResults array, as when the request is cancelled, counts as denied.
            Boolean storagePermissionGranted = grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            Log.e("value", storagePermissionGranted ? "Permission Granted, Now you can use local drive ."
                    : "Permission Denied, You cannot use local drive .");
            if (storagePermissionGranted) {
                // On a grant, the capture that the missing permission stopped runs now.
                captureAndShare();
            }
        }
    }






    public void saveScreenshot(Bitmap bitmap) {
        FileOutputStream fout = null;

        // The name is fixed, so each capture overwrites the same screenshot1.png at the root of
        // external storage.
        String NAME = Environment
                .getExternalStorageDirectory()
                + File.separator
                + "screenshot1"
                + ".png";
        screenshotPath = NAME;
        File file = new File(NAME);

        try {
            fout = new FileOutputStream(file);

            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();


            // Sharing starts only after the file is flushed and closed; if the write fails, the
            // catch blocks show a toast instead.
            shareToWhatsApp(screenshotPath, "Msg");


        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
            Toast.makeText(getActivity(), "Screenshot could not be saved", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
            Toast.makeText(getActivity(), "Screenshot could not be saved", Toast.LENGTH_SHORT).show();
        }


    }



    /**
     * Sends the saved image to the com.whatsapp package. Later setType and putExtra calls replace
     * earlier ones with the same key, so the intent goes out as image/png with the text from the
     * two string resources.
     */
    public void shareToWhatsApp(String imageUri, String message)
    {
        Uri uri = Uri.fromFile(new File(imageUri));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.setPackage("com.whatsapp");
        share.putExtra(Intent.EXTRA_TEXT, "The text you wanted to share");
        share.putExtra(Intent.EXTRA_STREAM, uri);



             share.putExtra(Intent.EXTRA_TEXT,
                             getResources().getString(R.string.app_name_wtsapp_msg) + "\n\n" +
                             getResources().getString(R.string.tapp_link_01))
                     ;
        share.setType("image/png");
        // Grants the receiver read access to the attached URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(share);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "WhatsApp not Installed", Toast.LENGTH_SHORT)
                    .show();
        }
    }




    /**
     * Draws a view into a new ARGB_8888 bitmap at the view's current size, at 4 bytes per pixel,
     * so a 1080 by 1920 view takes 8,294,400 bytes. The view must already be laid out, since a
     * zero width or height makes createBitmap throw.
     */
    public Bitmap captureView(View v)
    {

        final int width = v.getWidth();
        final int height = v.getHeight();
        final Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        v.draw(canvas);
        return b;
    }






    @Override
    public void run()
    {
    }





    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the share or permission screens, so the
        // dialog comes back each time while loaded stays false.
        if(!loaded)
        {
            openShareDialog();
        }
    }



    @Override
    public void onPause() {
        super.onPause();

    }



}
