/*
 * Builds a two-button confirmation dialog and reports the user's answer through the callback it is
 * given. getAlertDialog inflates a layout, fills its title and message text views from the
 * PopupData, and maps the positive button to close(true). The negative button and cancelling both
 * map to close(false). The dialog is only created and returned here, not shown.
 */
package com.syterix.fitmama.screens.warningPopup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.popup.PopupBase;
import com.syterix.fitmama.core.popup.PopupData;

public class OkNoPopup extends PopupBase {

    public OkNoPopup(Context context) {
        super(context);
    }

    @Override
    public AlertDialog getAlertDialog(PopupData info, final Callback callback) {
        // No parent view is given because the inflated content is handed to the dialog builder
        // through setView, which hosts it.
        View dialogContentView = LayoutInflater
                .from(getContext()).inflate(R.layout.bhm_login_warning_popup_layout, null, false);

        TextView title = (TextView) dialogContentView.findViewById(R.id.login_warning_popup_title_textview);
        TextView message = (TextView) dialogContentView.findViewById(R.id.login_warning_popup_content_textview);

        title.setText(info.title);
        message.setText(info.message);

        // Each button listener closes over the final callback, so every answer reaches the caller
        // that requested this dialog.
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogContentView)
                .setNegativeButton(R.string.logout_no_btn, new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.close(false);
                    }
                }).setPositiveButton(R.string.logout_yes_btn, new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.close(true);
                    }
                }).setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.close(false);
                    }
                }).create();
        // Removes the platform title bar so only the layout's own title text view shows; window
        // features have to be requested before the dialog is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
