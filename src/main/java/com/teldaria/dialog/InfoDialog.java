/*
 * Builds an alert with the app name and an info message. Its positive button opens a chooser to
 * share AppLinkHelper.link as plain text, and cancel only closes it. Building the dialog also sets
 * the static WebFragment.loaded, which the tests clear before each launch.
 */
package com.teldaria.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.teldaria.R;
import com.teldaria.base.AppLinkHelper;
import com.teldaria.fragment.WebFragment;

public class InfoDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set every time the dialog is built, including when it is rebuilt after a restore.
        WebFragment.loaded = true;
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_name)
                .setMessage(R.string.info_dialog_msg)
                .setPositiveButton(R.string.info_dialog_share, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_TEXT, AppLinkHelper.link);
                        // createChooser wraps the send intent, so the tests read it back from the
                        // chooser's EXTRA_INTENT.
                        startActivity(Intent.createChooser(share, getString(R.string.info_dialog_share)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
