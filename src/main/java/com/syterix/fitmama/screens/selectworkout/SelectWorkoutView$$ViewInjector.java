/*
 * Copies the workout list and the wait indicator from the inflated layout into a
 * SelectWorkoutView's fields, and clears both again on reset.
 */
package com.syterix.fitmama.screens.selectworkout;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class SelectWorkoutView$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, SelectWorkoutView target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when source has no view with this id.
    view = finder.findRequiredView(source, R.id.bhm_select_workout_listiew, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.bhm_wait_screen_progressbar, "field 'mWaitView'");
    target.mWaitView = view;
  }

  /**
   * Nulls both fields so the view drops its references to the old child views.
   */
  public static void reset(SelectWorkoutView target) {
    target.mListView = null;
    target.mWaitView = null;
  }

}
