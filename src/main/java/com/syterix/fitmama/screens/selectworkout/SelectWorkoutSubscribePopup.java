/*
 * Builds an untitled AlertDialog from the subscribe popup layout and reports the user's choice to
 * the given callback: close(false) for the cancel button, close(true) for the agree button.
 */
package com.syterix.fitmama.screens.selectworkout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.popup.PopupBase;
import com.syterix.fitmama.core.popup.PopupData;

public class SelectWorkoutSubscribePopup extends PopupBase {

    public SelectWorkoutSubscribePopup(Context context) {
        super(context);
    }

    @Override
    public AlertDialog getAlertDialog(PopupData info, final Callback callback) {
        // With a null parent the attach flag has no effect, and the inflated root view is returned
        // as is.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.bhm_select_workout_subscribe_popup_layout, null, true);
        AlertDialog mDialog = new AlertDialog.Builder(getContext())
        .setView(rootView)
        .setNegativeButton(R.string.select_workout_subscribe_popup_cancel_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.close(false);
                    }
                })
                .setPositiveButton(R.string.select_workout_subscribe_popup_agree_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.close(true);
                    }
                })
                .create();
        // The title feature is requested on the created but not yet shown dialog, because Android
        // accepts window feature requests only before the content is installed.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is returned unshown, and the caller decides when to display it.
        return mDialog;
    }
}
