/*
 * Builds the dialog shown after a workout. It inflates a layout, fills the title and message from
 * the PopupData, and adds three star images whose filled count grows with the number of completed
 * workouts. Its only button, Close, reports false through the callback. The dialog is returned
 * without being shown.
 */
package com.syterix.fitmama.screens.workoutcomplete;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.popup.PopupBase;
import com.syterix.fitmama.core.popup.PopupData;

public class CompletePopup extends PopupBase {
    /**
     * Context given at construction; it creates the star ImageViews and reads the padding
     * dimension, while the layout itself is inflated from getContext().
     */
    private Context mContext;

    public CompletePopup(Context context) {
        super(context);
        mContext = context;
    }

    @Override public AlertDialog getAlertDialog(PopupData info, Callback callback) {
        TextView title;
        TextView message;
        View      view;
        // Each call inflates a fresh view, so stars from an earlier dialog never pile up in the
        // container.
        view =
                LayoutInflater.from(getContext()).inflate(R.layout.bhm_complete_popup_layout, null, false);
        title = (TextView) view.findViewById(R.id.login_warning_popup_title_textview);
        message = (TextView) view.findViewById(R.id.login_warning_popup_content_textview);
        LinearLayout levelContainer =
                (LinearLayout) view.findViewById(R.id.complete_popup_level_container);
        ImageView starImage;
        // Thresholds: 0–2 completes give no full stars, 3–6 give one, 7–11 give two, and 12 or
        // more give three. For example, 8 completes takes the 7–11 branch, where i=0 and i=1 get
        // full stars and i=2 stays empty. A negative count takes the first branch.
        int sumWorkouts = info.countCompletes;
        // One pixel size, used as equal padding on all four sides of every star.
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.bhm_myprogress_stars_padding);

        if (sumWorkouts < 3) {
            for (int i = 0; i < 3; i++) {
                starImage = new ImageView(mContext);
                starImage.setImageResource(R.drawable.ic_star_empty);
                starImage.setPadding(padding, padding, padding, padding);
                levelContainer.addView(starImage);
            }
        } else if (sumWorkouts >= 3 && sumWorkouts < 7) {
            for (int i = 0; i < 3; i++) {
                starImage = new ImageView(mContext);
                starImage.setImageResource((i < 1)? R.drawable.ic_star_full : R.drawable.ic_star_empty);
                starImage.setPadding(padding, padding, padding, padding);
                levelContainer.addView(starImage);
            }
        } else if (sumWorkouts >= 7 && sumWorkouts < 12) {
            for (int i = 0; i < 3; i++) {
                starImage = new ImageView(mContext);
                starImage.setImageResource((i < 2)? R.drawable.ic_star_full : R.drawable.ic_star_empty);
                starImage.setPadding(padding, padding, padding, padding);
                levelContainer.addView(starImage);
            }
        } else if (sumWorkouts >= 12) {
            for (int i = 0; i < 3; i++) {
                starImage = new ImageView(mContext);
                starImage.setImageResource( R.drawable.ic_star_full);
                starImage.setPadding(padding, padding, padding, padding);
                levelContainer.addView(starImage);
            }
        }
        title.setText(info.title);
        message.setText(info.message);

        final AlertDialog mDialog = new AlertDialog.Builder(getContext()).setView(view)
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Close reports false. No cancel listener is set, so dismissing the dialog
                        // by cancelling it calls nothing.
                        callback.close(false);
                    }
                })
                .create();
        // Requested before the dialog is shown, because window features can't be requested once
        // its content is set.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return mDialog;
    }

}
