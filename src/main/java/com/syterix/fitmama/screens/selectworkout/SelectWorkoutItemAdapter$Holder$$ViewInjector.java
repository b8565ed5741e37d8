/*
 * Binds the single image view of one description image item to SelectWorkoutItemAdapter.Holder,
 * failing if the layout lacks it, and nulls it on reset.
 */
package com.syterix.fitmama.screens.selectworkout;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class SelectWorkoutItemAdapter$Holder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectWorkoutItemAdapter.Holder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bhm_select_workout_image_item_imageview, "field 'image'");
    target.image = (ImageView) view;
  }

  public static void reset(SelectWorkoutItemAdapter.Holder target) {
    target.image = null;
  }
}
