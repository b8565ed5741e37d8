/*
 * Builds a titleless warning dialog for PopupBase, filling its title and message from the given
 * PopupData. Its only button, Close, reports false through the Callback, and no cancel listener is
 * set here.
 */
package com.syterix.fitmama.screens.selectbodyarea;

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

public class NewWeekPopup extends PopupBase {

    private Context mContext;

    public NewWeekPopup(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public AlertDialog getAlertDialog(PopupData info, final Callback callback) {

        // Inflated with no parent, so the layout's own root is returned for use as the dialog's
        // content view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bhm_warning_popup_layout, null, false);

        TextView title = (TextView) view.findViewById(R.id.bhm_warning_popup_title);
        TextView message = (TextView) view.findViewById(R.id.bhm_warning_popup_message);

        title.setText(info.title);
        message.setText(info.message);

        AlertDialog mDialog = new AlertDialog.Builder(getContext()).setView(view)
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.close(false);
                    }
                }).create();

        // Requested before the dialog is shown, since window features cannot be added after
        // content is set.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return mDialog;
    }
}
