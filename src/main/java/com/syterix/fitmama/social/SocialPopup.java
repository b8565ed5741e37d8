/*
 * Share dialog for Mortar's popup contract. It lists the icons of installed messenger apps and
 * reports to the presenter the package name of the tapped app, or an empty string for Close or
 * cancel. show builds a fresh dialog through getAlertDialog and keeps it in mDialog, which also
 * drives isShowing. Closing through the callback or through dismiss clears mDialog.
 */
package com.syterix.fitmama.social;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syterix.fitmama.core.popup.PopupData;

import java.util.ArrayList;

import mortar.Popup;
import mortar.PopupPresenter;

public class SocialPopup implements Popup<PopupData, String> {

    private Context mContext;

    private AlertDialog mDialog;

    ArrayList<String> messengers = new ArrayList<>();

    public SocialPopup(Context context) {
        mContext = context;
    }

    /**
     * Each call builds a new dialog, so the icons reflect the apps installed at that moment.
     */
    @Override
    public void show(PopupData info, boolean withFlourish, final PopupPresenter<PopupData, String> presenter) {
        mDialog = getAlertDialog(info, new Callback() {
            @Override
            public void close(String packageName) {
                // Dismissed (an app icon leaves it open) and cleared before reporting, so isShowing
                // is already false when the presenter handles the result.
                mDialog.dismiss();
                mDialog = null;
                presenter.onDismissed(packageName);
            }
        });
        mDialog.show();
    }

    /**
     * Builds the dialog without showing it. callback.close receives the package name of a tapped
     * icon, or an empty string for Close or cancel.
     */
    public AlertDialog getAlertDialog(PopupData info, final Callback callback) {
        final View view = LayoutInflater.from(getContext()).inflate(com.syterix.fitmama.R.layout.bhm_social_popup_layout,null,false);
        final TextView title = (TextView) view.findViewById(com.syterix.fitmama.R.id.bhm_social_popup_title);
        final LinearLayout container = (LinearLayout) view.findViewById(com.syterix.fitmama.R.id.bhm_social_popup_messagers);
        title.setText("Share...");
        // The list is a field reused by every call, so it is cleared first; without this, each
        // show would add the packages again and duplicate the icons.
        messengers.clear();
        messengers.add("com.facebook.katana");
        messengers.add("com.instagram.android");
        messengers.add("com.twitter.android");

        PackageManager pm = mContext.getPackageManager();
        int padding = mContext.getResources().getDimensionPixelSize(com.syterix.fitmama.R.dimen.bhm_social_popup_item_padding);

        // Show an icon only for the messenger apps that are installed
        for (final String name : messengers) {
            try {
                // getPackageInfo throws NameNotFoundException for an app that is not installed,
                // and that package is skipped. With none installed, only the title and Close
                // remain.
                PackageInfo pInfo = pm.getPackageInfo(name, PackageManager.GET_META_DATA);
                ImageView imageView = new ImageView(mContext);
                imageView.setPadding(padding, padding, padding, padding);
                imageView.setImageDrawable(pInfo.applicationInfo.loadIcon(pm));
                container.addView(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.close(name);
                    }
                });
            } catch (PackageManager.NameNotFoundException e) {

            }
        }

        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callback.close("");
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        // Back or an outside touch closes it as Close does.
                        callback.close("");
                    }
                })
                .create();
        // Requested before the dialog is shown, because window features must be set before its
        // content is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public boolean isShowing() {
        // Tracks mDialog rather than the dialog's own state; both close and dismiss null it.
        return mDialog != null;
    }

    @Override
    public void dismiss(boolean withFlourish) {
        mDialog.dismiss();
        mDialog = null;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Link from the dialog's controls back to show, which turns a close into
     * presenter.onDismissed.
     */
    public interface Callback {
        public void close(String packageName);
    }
}
