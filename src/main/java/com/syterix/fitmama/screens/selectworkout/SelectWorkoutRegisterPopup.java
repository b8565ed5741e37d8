/*
 * Builds the dialog for this popup from a custom layout, with an optional title taken from
 * PopupData. The negative button closes the popup with false and the positive one with true, so
 * the caller's Callback learns only which of the two was tapped.
 */
package com.syterix.fitmama.screens.selectworkout;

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
import com.syterix.fitmama.utils.Strings;

public class SelectWorkoutRegisterPopup extends PopupBase {

    public SelectWorkoutRegisterPopup(Context context) {
        super(context);
    }

    @Override
    public AlertDialog getAlertDialog(PopupData info, final Callback callback) {

        // Inflated with a null root because the dialog hosts the view; attachToRoot has no effect
        // without a root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bhm_select_workout_register_popup_layout, null, true);
        TextView title = (TextView) view.findViewById(R.id.title);

        // A blank or missing title leaves the layout's own text in place.
        if(!Strings.isBlank(info.title)){
            title.setText(info.title);
        }

        AlertDialog mDialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .setNegativeButton(R.string.myprogress_screen_popup_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.close(false);
                    }
                })
                .setPositiveButton(R.string.myprogress_screen_popup_register_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.close(true);
                    }
                })
                .create();
        // Removes the dialog's own title bar so the layout's title view is the only heading; it
        // runs before the dialog is shown, as window features must be requested before content is
        // set.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return mDialog;
    }
}
