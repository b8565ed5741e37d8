/*
 * ButterKnife view binder for WorkoutView: inject looks up each child of the inflated layout by
 * resource id through the finder and casts it into the matching field, and reset nulls those same
 * fields. WorkoutView calls ButterKnife.inject(this) in onFinishInflate, so the fields stay null
 * from construction until then.
 */
package com.syterix.fitmama.screens.workout;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;
import com.syterix.fitmama.utils.view.HappySpinnerView;

/**
 * Injection Adapter
 */
public class WorkoutView$$ViewInjector {

    /**
     * Every lookup is required: if the layout lacks an id, the finder fails with an error that
     * quotes the description string, so the layout and this list must change together. Each cast
     * assumes the layout declares that widget type, and a mismatch throws ClassCastException here
     * rather than at first use.
     */
    public static void inject(final ButterKnife.Finder finder, final WorkoutView target, Object
            source) {
        View view;
        // One local is reused for every lookup; only the field assignment keeps each reference.
        view = finder.findRequiredView(source, R.id.bhm_workout_screen_imageview, "field 'mImageView'");
        target.mImageView = (android.widget.ImageView) view;

        view = finder.findRequiredView(source, R.id.bhm_workout_admob_container, "field 'mContainer'");
        target.mContainer = (android.widget.LinearLayout) view;

        view = finder.findRequiredView(source, R.id.bhm_workout_screen_progressbar, "field 'mProgressWheel'");
        target.mProgressWheel = (com.syterix.fitmama.screens.workout.ProgressTimerView) view;

        view = finder.findRequiredView(source, R.id.bhm_workout_screen_play_button, "field 'mPlayButton'");
        target.mPlayButton = (com.syterix.fitmama.screens.workout.PlayButtonView) view;

        view = finder.findRequiredView(source, R.id.bhm_workout_reset_button, "field 'mResetButton'");
        target.mResetButton = (android.view.View) view;

        view = finder.findRequiredView(source, R.id.bhm_workout_skip_button, "field 'mSkipButton'");
        target.mSkipButton = (android.view.View) view;

        view = finder.findRequiredView(source, R.id.bhm_workout_skip_textview, "field 'mSkipTextView'");
        target.mSkipTextView= (TextView) view;

        view = finder.findRequiredView(source, R.id.bhm_workout_screen_details_button, "field 'mDetailsButton'");
        target.mDetailsButton = (android.view.View) view;

        view = finder.findRequiredView(source, R.id.bhm_workout_screen_indicator, "field 'mIndicator'");
        target.mIndicator = (com.syterix.fitmama.screens.workout.WorkoutIndicatorView) view;

        view = finder.findRequiredView(source, R.id.bhm_workout_screen_sound_button, "field 'mSoundButton'");
        target.mSoundButton = (com.syterix.fitmama.screens.workout.SoundButtonView) view;

        view = finder.findRequiredView(source, R.id.bhm_workout_screen_speedspinnerview, "field 'mHappySpinnerView'");
        target.mHappySpinnerView = (HappySpinnerView) view;

        // The shadow overlay field is bound to the bhm_wait_screen_progressbar id, so hideShadow
        // in WorkoutView hides whatever view carries that id.
        view = finder.findRequiredView(source, R.id.bhm_wait_screen_progressbar, "field 'mShadowView'");
        target.mShadowView = (android.view.View) view;

        // This container is the larger tap target that WorkoutView forwards to the speed spinner.
        view = finder.findRequiredView(source, R.id.spinner_conteiner, "field 'mSpinnerCont'");
        target.mSpinnerCont = (android.view.View) view;
    }

    /**
     * Nulls the same thirteen fields that inject sets. Any WorkoutView code that touches them
     * after this call would throw NullPointerException.
     */
    public static void reset(WorkoutView target) {
        target.mImageView = null;
        target.mContainer = null;
        target.mProgressWheel = null;
        target.mPlayButton = null;
        target.mResetButton = null;
        target.mSkipButton = null;
        target.mSkipTextView = null;
        target.mDetailsButton = null;
        target.mIndicator = null;
        target.mSoundButton = null;
        target.mHappySpinnerView = null;
        target.mShadowView = null;
        target.mSpinnerCont = null;
    }

}
