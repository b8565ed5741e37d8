/*
 * Builds a single-button warning dialog on the same layout and text views as the yes/no popup. The
 * title and message come from the PopupData. Pressing the button reports close(true) and
 * cancelling reports close(false), so callers can tell acknowledgement from dismissal. The dialog
 * is returned unshown with its platform title bar removed.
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

public class WarningPopup extends PopupBase {

    public WarningPopup(Context context) {
        super(context);
    }

    @Override
    public AlertDialog getAlertDialog(PopupData info, final Callback callback) {
        View dialogContentView = LayoutInflater
                .from(getContext()).inflate(R.layout.bhm_login_warning_popup_layout, null, false);

        TextView title = (TextView) dialogContentView.findViewById(R.id.login_warning_popup_title_textview);
        TextView message = (TextView) dialogContentView.findViewById(R.id.login_warning_popup_content_textview);

        title.setText(info.title);
        message.setText(info.message);

        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogContentView)
                .setPositiveButton(R.string.login_warning_popup_button_text, new OnClickListener() {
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
        // Hides the platform title bar; this must happen before the dialog is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
