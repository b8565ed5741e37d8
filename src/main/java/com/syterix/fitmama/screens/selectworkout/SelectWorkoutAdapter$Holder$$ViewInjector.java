/*
 * Binds the four views of one workout row layout to the fields of SelectWorkoutAdapter.Holder, and
 * clears them again on reset.
 */
package com.syterix.fitmama.screens.selectworkout;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

import it.sephiroth.android.library.widget.HListView;

public class SelectWorkoutAdapter$Holder$$ViewInjector {
  /**
   * Looks up each view by id in source through finder, which fails if the view is missing; the
   * string names the field in that failure. Only the list and text fields need casts, since the
   * button and lock image are stored as plain View.
   */
  public static void inject(ButterKnife.Finder finder, final SelectWorkoutAdapter.Holder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bhm_select_workout_item_horizontallistview, "field 'mListView'");
    target.mListView = (HListView) view;
    view = finder.findRequiredView(source, R.id.bhm_select_workout_item_choice_button, "field 'mButton'");
    target.mButton = view;
    view = finder.findRequiredView(source, R.id.bhm_select_workout_item_choice_button_lockimageview, "field 'mLockImage'");
    target.mLockImage = view;
    view = finder.findRequiredView(source, R.id.bhm_select_workout_item_choice_button_textview, "field 'mTextView'");
    target.mTextView = (TextView) view;
  }

  /**
   * Nulls all four references so the holder no longer points at the row's views.
   */
  public static void reset(SelectWorkoutAdapter.Holder target) {
    target.mListView = null;
    target.mButton = null;
    target.mLockImage = null;
    target.mTextView = null;
  }
}
