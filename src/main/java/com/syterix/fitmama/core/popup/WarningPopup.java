/*
 * Builds the concrete dialog for PopupBase. It inflates the warning layout and fills its title and
 * message from PopupData. Pressing OK calls the callback with true, and cancelling calls it with
 * false.
 */
package com.syterix.fitmama.core.popup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.syterix.fitmama.R;

/**
 * A Simple popup to show popup message.
 */
public class WarningPopup extends PopupBase {
    public WarningPopup(Context context) {
        super(context);
    }

    @Override
    public AlertDialog getAlertDialog(PopupData info, final Callback callback) {
        // With no parent passed, the attachToRoot flag has no effect and the inflated layout root
        // is returned.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bhm_warning_popup_layout, null, true);
        TextView title = (TextView) view.findViewById(R.id.bhm_warning_popup_title);
        TextView message = (TextView) view.findViewById(R.id.bhm_warning_popup_message);
        title.setText(info.title);
        message.setText(info.message);

        // The OK button reports true through the callback, which makes PopupBase clear its dialog
        // and notify the presenter.
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(view).setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.close(true);
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            // Cancelling the dialog, for example with the back key, reports false instead of true.
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.close(false);
            }
        }).create();
        // The no-title feature is requested here, before PopupBase calls show, because window
        // features must be set before the dialog's content is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }


}
