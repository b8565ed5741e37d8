/*
 * Binds the four view fields of WorkoutCompleteView to their layout views by id, and clears them
 * again.
 */
package com.syterix.fitmama.screens.workoutcomplete;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;
import com.facebook.widget.LikeView;

/**
 * Injector for com.syterix.fitmama.screens.workoutcomplete.WorkoutCompleteView.
 */
public class WorkoutCompleteView$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, and the description string names the
   * field in that error; each view is cast to the field's type.
   */
  public static void inject(ButterKnife.Finder finder, com.syterix.fitmama.screens.workoutcomplete.WorkoutCompleteView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bhm_complete_screen_image, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bhm_complete_screen_register_button, "field 'mRegisterButton'");
    target.mRegisterButton = (Button) view;
    view = finder.findRequiredView(source, R.id.bhm_complete_screen_share_button, "field 'mShareButton'");
    target.mShareButton = (Button) view;
    view = finder.findRequiredView(source, R.id.bhm_complete_facebook_like, "field 'likeView'");
    target.likeView = (LikeView) view;
  }

  /**
   * Nulls every bound field so the view stops holding the inflated views.
   */
  public static void reset(com.syterix.fitmama.screens.workoutcomplete.WorkoutCompleteView target) {
    target.mImageView = null;
    target.mRegisterButton = null;
    target.mShareButton = null;
    target.likeView = null;
  }
}
