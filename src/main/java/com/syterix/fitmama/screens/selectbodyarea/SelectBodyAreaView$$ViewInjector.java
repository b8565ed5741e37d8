/*
 * Binds the child views of a SelectBodyAreaView to its fields and wires its start button. inject
 * looks up each required view by ID in the given source and casts it to the field's type; a
 * missing view is reported through the finder using the descriptive name passed with each ID.
 * reset clears only the four view fields, so the click listener set on the button stays attached
 * to that view.
 */
package com.syterix.fitmama.screens.selectbodyarea;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;
import com.syterix.fitmama.utils.view.BodyAreaListView;

public class SelectBodyAreaView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectBodyAreaView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bhm_area_view_timer5mins, "field 'mTimer5minsView'");
    target.mTimer5minsView = (TimerImageView) view;
    view = finder.findRequiredView(source, R.id.bhm_area_view_timer10mins, "field 'mTimer10minsView'");
    target.mTimer10minsView = (TimerImageView) view;
    view = finder.findRequiredView(source, R.id.bhm_area_view_list_container, "field 'mListView'");
    target.mListView = (BodyAreaListView) view;
    view = finder.findRequiredView(source, R.id.bhm_select_body_area_container, "field 'mContainer'");
    target.mContainer = (FrameLayout) view;
    // The button is not stored in a field; the listener captures target and forwards each click to
    // onClickButton, casting the clicked view to Button.
    view = finder.findRequiredView(source, R.id.bhm_area_view_getstarted_button, "method 'onClickButton'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClickButton(
            (Button) p0
          );
        }
      });
  }

  /**
   * Nulls the fields so the view references can be released; the button listener is not removed
   * here.
   */
  public static void reset(SelectBodyAreaView target) {
    target.mTimer5minsView = null;
    target.mTimer10minsView = null;
    target.mListView = null;
    target.mContainer = null;
  }
}
