/*
 * Looks up the three child views of a subscription row by id and stores them in the row's fields.
 * reset clears them again. findRequiredView fails when an id is absent from the inflated layout,
 * and the quoted field name appears in its message.
 */
package com.syterix.fitmama.screens.subscriptions;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class SubscriptionsItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syterix.fitmama.screens.subscriptions.SubscriptionsItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bhm_subscriptions_listview_item_description_text, "field 'mDescriptionText'");
    target.mDescriptionText = (TextView) view;
    view = finder.findRequiredView(source, R.id.bhm_subscriptions_listview_item_price_text, "field 'mSubscriptionsPriceText'");
    target.mSubscriptionsPriceText = (TextView) view;
    view = finder.findRequiredView(source, R.id.bhm_subscriptions_listview_item_bye_button, "field 'mSubscribeButton'");
    target.mSubscribeButton = (Button) view;
  }

  /**
   * After this, a call to bindTo would throw, because it dereferences these fields.
   */
  public static void reset(com.syterix.fitmama.screens.subscriptions.SubscriptionsItemView target) {
    target.mDescriptionText = null;
    target.mSubscriptionsPriceText = null;
    target.mSubscribeButton = null;
  }
}
