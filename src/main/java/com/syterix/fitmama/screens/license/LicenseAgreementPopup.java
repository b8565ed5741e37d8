/*
 * Builds the license agreement dialog from a custom layout with two buttons, each reporting back
 * through the supplied callback. The negative button and cancelling the dialog both call
 * close(false). Only the positive button calls close(true).
 */
package com.syterix.fitmama.screens.license;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.popup.PopupBase;
import com.syterix.fitmama.core.popup.PopupData;

public class LicenseAgreementPopup extends PopupBase {
    public LicenseAgreementPopup(Context context) {
        super(context);
    }

    @Override
    public AlertDialog getAlertDialog(PopupData info, final Callback callback) {
        // The parent is null, so the attach flag has no effect and the layout's root parameters
        // are not applied. The view is handed to the builder instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bhm_license_agreement_popup_layout, null, true);
        AlertDialog mDialog = new AlertDialog.Builder(getContext())
            .setView(view)
            .setNegativeButton(R.string.license_agreement_popup_agree, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.close(false);
                }
            })
            .setPositiveButton(R.string.license_agreement_popup_skip, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.close(true);
                }
            })
            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                 @Override
                 public void onCancel(DialogInterface dialog) {
                     callback.close(false);
                 }
             })
            .create();
        // A window feature must be requested before the dialog installs its content, which happens
        // when it is first shown, so it is requested right after create().
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return mDialog;
    }
}
