/*
 * Binds the widget fields of SubscribeView to views found by id in the given source. It also wires
 * a click on the apply button to the view's goToSubscriptionsScreen, and reset clears the three
 * fields again.
 */
package com.syterix.fitmama.screens.subscribe;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class SubscribeView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syterix.fitmama.screens.subscribe.SubscribeView target, Object source) {
    View view;
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error.
    view = finder.findRequiredView(source, R.id.bhm_subscribe_screen_apply_button, "field 'mSubscribeButton' and method 'goToSubscriptionsScreen'");
    target.mSubscribeButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.goToSubscriptionsScreen();
        }
      });
    view = finder.findRequiredView(source, R.id.bhm_subscription_price, "field 'mSubscribePrice'");
    // The cast requires the price view in the layout to be a Button.
    target.mSubscribePrice = (Button) view;
    view = finder.findRequiredView(source, R.id.bhm_wait_screen_progressbar, "field 'mWaitScreen'");
    target.mWaitScreen = view;
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the button.
   */
  public static void reset(com.syterix.fitmama.screens.subscribe.SubscribeView target) {
    target.mSubscribeButton = null;
    target.mSubscribePrice = null;
    target.mWaitScreen = null;
  }
}
