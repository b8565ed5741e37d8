/*
 * Binds and unbinds PlayButtonView's image field. inject looks up the view with the play icon id
 * through the ButterKnife finder and stores it in mImageView. reset clears that reference.
 */
package com.syterix.fitmama.screens.workout;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class PlayButtonView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.syterix.fitmama.screens.workout.PlayButtonView target, Object source) {
        View view;
        // The quoted field description is used in the finder's error when no view with this id
        // exists in the source.
        view = finder.findRequiredView(source, R.id.bhm_workout_play_icon, "field 'mImageView'");
        target.mImageView = (android.widget.ImageView) view;
    }

    public static void reset(com.syterix.fitmama.screens.workout.PlayButtonView target) {
        target.mImageView = null;
    }
}
