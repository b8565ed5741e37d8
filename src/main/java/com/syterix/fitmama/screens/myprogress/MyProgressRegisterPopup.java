/*
 * Builds a dialog that asks the user to register. It puts the title and message from PopupData
 * into a custom layout. The user's choice goes back through the PopupBase callback: true for the
 * register button, false for "later" and false for cancelling. The dialog is only created here and
 * returned unshown.
 */
package com.syterix.fitmama.screens.myprogress;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.popup.PopupBase;
import com.syterix.fitmama.core.popup.PopupData;

public class MyProgressRegisterPopup extends PopupBase {
    public MyProgressRegisterPopup(Context context) {
        super(context);
    }

    @Override
    public AlertDialog getAlertDialog(PopupData info, final Callback callback) {

        // With a null root, the inflated layout becomes the returned view itself, and its root
        // layout params are not applied. The builder then takes this view as the dialog content.
        View promptsView = LayoutInflater.from( getContext()).inflate(
                R.layout.bhm_login_warning_popup_layout,null,true);

        TextView txtTitle = (TextView) promptsView.findViewById(R.id.login_warning_popup_title_textview);
        TextView txtMessage = (TextView) promptsView.findViewById(R.id.login_warning_popup_content_textview);
        txtTitle.setText(info.title);
        txtMessage.setText(info.message);

        AlertDialog dialog =  new AlertDialog.Builder(getContext())
                .setView(promptsView)
                .setNegativeButton(R.string.myprogress_screen_popup_register_now,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.close(true);
                    }
                })
                .setPositiveButton(R.string.myprogress_screen_popup_later,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.close(false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.close(false);
                    }
                })
                .create();

        // Drops the window's own title bar, since the layout has its own title view. The request
        // comes before the dialog is shown, which the window requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }
}
