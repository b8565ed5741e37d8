/*
 * Builds the rating-request dialog from the PopupData's title and message. It maps each way of
 * leaving the dialog to a three-valued callback result: Rate gives true, Never gives false, and
 * Later or cancelling give null. The dialog is returned unshown.
 */
package com.syterix.fitmama.screens.workoutcomplete;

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

public class FeedbackPopup extends PopupBase {

  public FeedbackPopup(Context context) {
    super(context);
  }

  @Override public AlertDialog getAlertDialog(PopupData info, Callback callback) {
    TextView title;
    TextView message;
    View      view;

    view =
        LayoutInflater.from(getContext()).inflate(R.layout.bhm_login_warning_popup_layout, null, false);
    // The layout must hold TextViews with these two ids; findViewById returns null for a missing
    // id, and setText below would then throw.
    title = (TextView) view.findViewById(R.id.login_warning_popup_title_textview);
    message = (TextView) view.findViewById(R.id.login_warning_popup_content_textview);

    title.setText(info.title);
    message.setText(info.message);

    final AlertDialog mDialog = new AlertDialog.Builder(getContext()).setView(view)
        .setNegativeButton(R.string.feedback_never, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            callback.close(false);
          }
        })
        .setPositiveButton(R.string.feedback_rate, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            callback.close(true);
          }
        })
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override public void onCancel(DialogInterface dialogInterface) {
            callback.close(null);
          }
        })
        .setNeutralButton(R.string.feedback_later, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            callback.close(null);
          }
        })
        .create();
    // Must be requested before the dialog is shown, while its content is not yet set.
    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    return mDialog;
  }
}
