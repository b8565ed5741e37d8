/*
 * Wraps an AlertDialog in Mortar's Popup interface. show asks the subclass for a dialog built from
 * PopupData and a Callback. That callback clears the stored dialog and sends the Boolean result to
 * the presenter. isShowing is true exactly while a dialog reference is held.
 */
package com.syterix.fitmama.core.popup;

import android.app.AlertDialog;
import android.content.Context;

import mortar.Popup;
import mortar.PopupPresenter;

/**
 * Base class to show dialogs from a Mortar Presenter.
 */
public abstract class PopupBase implements Popup<PopupData, Boolean> {
    private final Context mContext;
    private AlertDialog mDialog;

    public PopupBase(Context context) {
        mContext = context;
    }

    @Override
    public void show(PopupData info, boolean withFlourish, final PopupPresenter<PopupData, Boolean> presenter) {
        mDialog = getAlertDialog(info, new Callback() {
            @Override
            public void close(Boolean result) {
                // The reference is cleared before the presenter is told, so isShowing already
                // reads false inside onDismissed.
                mDialog = null;
                presenter.onDismissed(result);
            }
        });
        mDialog.show();
    }

    @Override
    public boolean isShowing() {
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

    public abstract AlertDialog getAlertDialog(PopupData info, Callback callback);

    public interface Callback {
        void close(Boolean result);
    }
}
