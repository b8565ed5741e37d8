/*
 * Feeds a list of workouts to a list view, one row per workout, each showing the workout name, a
 * horizontal strip of its description images and a choice button. Rows are inflated once and then
 * recycled, with their views kept in a Holder stored as the view tag. Whether a workout is open is
 * worked out per row from its paid flag and the subscription flag given at construction. The
 * button passes the workout and that flag to the Callback, which decides what happens next.
 */
package com.syterix.fitmama.screens.selectworkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.db.datas.Workout;

import it.sephiroth.android.library.widget.HListView;

import java.util.List;

import javax.annotation.Nonnull;

public class SelectWorkoutAdapter extends BaseAdapter {

    /**
     * Keeps the row's views, found once by ButterKnife, so recycled rows skip the lookup.
     */
    public static class Holder{

        @InjectView(R.id.bhm_select_workout_item_horizontallistview)
        HListView mListView;

        @InjectView(R.id.bhm_select_workout_item_choice_button)
        View mButton;

        @InjectView(R.id.bhm_select_workout_item_choice_button_lockimageview)
        View mLockImage;

        @InjectView(R.id.bhm_select_workout_item_choice_button_textview)
        TextView mTextView;

        public Holder(View v){
            ButterKnife.inject(this, v);
        }
    }

    @Nonnull
    private final List<Workout> mData;

    @Nonnull
    private final Context mContext;

    @Nonnull
    private final DataService mDataService;

    @Nonnull
    private final LayoutInflater mInflater;

    @Nonnull
    private final Callback mCallback;

    /**
     * Set only in the constructor, so a change in subscription needs a new adapter before paid
     * rows unlock.
     */
    private boolean mIsSubscribe;

    /**
     * Holds only the inner adapter made for the row bound last; each row keeps its own through its
     * list view.
     */
    private SelectWorkoutItemAdapter mAdapter;

    /**
     * Receives the tapped workout and whether it is open; a locked workout is still reported, with
     * isOpen false.
     */
    public interface Callback{
        void choiceWorkout(@Nonnull final Workout workout, boolean isOpen);
    }

    public SelectWorkoutAdapter(@Nonnull final Context context, boolean isSubscribe, @Nonnull final List<Workout> workouts, @Nonnull DataService dataService,
                                @Nonnull final Callback callback){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mData = workouts;
        mCallback = callback;
        mDataService = dataService;
        mIsSubscribe = isSubscribe;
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
        // Uses the workout's database id as the row id, not its position.
        return mData.get(position)._id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(convertView == null){
            convertView = mInflater.inflate(R.layout.bhm_select_workout_listview_item_layout, parent, false);
            convertView.setTag(new Holder(convertView));
        }

        final Workout workout = (Workout) getItem(position);

        Holder holder = (Holder) convertView.getTag();

        // A new image adapter is built on every bind, recycled rows included, so the strip shows
        // this workout's description images and not those of the row the view held before.
        mAdapter= new SelectWorkoutItemAdapter(mContext, workout.description, mDataService);
        holder.mListView.setAdapter(mAdapter);
        holder.mTextView.setText(workout.name);

        // Paid workouts stay locked unless the user is subscribed
        final boolean isOpen = !(workout.isPaid && !mIsSubscribe);

        // Example: a paid workout without subscription gives isOpen false and shows the lock; a
        // free workout, or any workout when subscribed, hides it with GONE.
        holder.mLockImage.setVisibility(isOpen ? View.GONE : View.VISIBLE);

        // The listener is replaced on each bind so a recycled button reports this row's workout
        // and flag.
        holder.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.choiceWorkout(workout, isOpen);
            }
        });
        return convertView;
    }




}
