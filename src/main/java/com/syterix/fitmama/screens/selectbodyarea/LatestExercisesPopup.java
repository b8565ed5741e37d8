/*
 * Shows a list of the latest exercises in a titleless dialog for a Mortar PopupPresenter. show
 * builds the dialog through getAlertDialog, which fills a ListView through the inner adapter. The
 * Continue button reports true and a cancel reports false. Both routes go through one Callback
 * that clears mDialog and passes the flag to presenter.onDismissed, so isShowing turns false as
 * the result is delivered. dismiss closes the dialog directly, without calling the presenter.
 */
package com.syterix.fitmama.screens.selectbodyarea;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.data.db.datas.LatestExercise;

import java.util.List;

import mortar.Popup;
import mortar.PopupPresenter;

public class LatestExercisesPopup implements Popup<LatestExercisesPopupData, Boolean> {

    private final Context mContext;
    /**
     * Non-null only from show until the dialog closes; isShowing relies on this.
     */
    private AlertDialog mDialog;

    public LatestExercisesPopup(Context context) {
        this.mContext = context;
    }

    @Override
    public void show(LatestExercisesPopupData data, boolean withFlourish,
                     final PopupPresenter<LatestExercisesPopupData, Boolean> presenter) {
        mDialog = getAlertDialog(data.latestExercises, new Callback() {
            @Override
            public void close(boolean withFlourish) {
                // Cleared before notifying, so that isShowing already reports false while the
                // presenter handles the result.
                mDialog = null;
                presenter.onDismissed(withFlourish);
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

    public AlertDialog getAlertDialog(List<LatestExercise> data, final Callback callback) {

        // With no parent given, the attach flag has no effect and the inflated layout root is
        // returned.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.bhm_latestexercises_popup_layout, null, true);


        final ListView listView = (ListView) view.findViewById(R.id.bhm_latest_exercises_popup_listview);
        listView.setAdapter(new LatestExerciseAdapter(getContext(), data));

        // Tapping Continue also closes the dialog on its own, so the callback only has to report
        // the outcome.
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(view)
                .setPositiveButton(R.string.button_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.close(true);
                    }

                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Back or an outside touch closes it with false.
                        callback.close(false);
                    }
                }).create();

        // Requested before show() is called, because a window feature cannot be requested once the
        // dialog's content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    public interface Callback {
        void close(boolean withFlourish);
    }


    /**
     * Binds each LatestExercise to one row, showing its name as the title and its desctiption as
     * the message.
     */
    private final class LatestExerciseAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private List<LatestExercise> mData;

        public LatestExerciseAdapter(Context context, List<LatestExercise> data) {
            super();
            mInflater = LayoutInflater.from(context);
            mData = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuse the recycled row view when one is available.
            if (convertView == null) {
                // Inflating against the parent without attaching gives the row the list's layout
                // params.
                convertView = mInflater.inflate(R.layout.bhm_latestexercises_popup_item_layout, parent, false);
            }

            LatestExercise item = mData.get(position);
            TextView title = (TextView) convertView.findViewById(R.id.bhm_latestexercises_popup_item_title_textview);
            TextView message = (TextView) convertView.findViewById(R.id.bhm_latestexercises_popup_item_message_textview);

            title.setText(item.name);
            message.setText(item.desctiption);

            return convertView;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The exercise's _id serves as the row id.
            return mData.get(position)._id;
        }

    }
}
