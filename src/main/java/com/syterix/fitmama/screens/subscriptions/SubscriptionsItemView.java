/*
 * Shows one subscription row, with a store product's description and price. Its buy button starts
 * a purchase using the period taken from the server price list. The child views are bound in
 * onFinishInflate, so bindTo may only run after inflation.
 */
package com.syterix.fitmama.screens.subscriptions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.billing.SkuDetails;
import com.syterix.fitmama.data.api.response.ResponsePrice;

import java.util.List;

public class SubscriptionsItemView extends FrameLayout {

    private final Context mContext;

    @InjectView(R.id.bhm_subscriptions_listview_item_description_text)
    TextView                  mDescriptionText;

    @InjectView(R.id.bhm_subscriptions_listview_item_price_text)
    TextView                  mSubscriptionsPriceText;

    @InjectView(R.id.bhm_subscriptions_listview_item_bye_button)
    Button                    mSubscribeButton;

    public SubscriptionsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run before bindTo, which uses all three injected fields.
        ButterKnife.inject(this);

    }

    public void bindTo(final SkuDetails product, final IPurchaseProduct purchaseInterface, final List<ResponsePrice> prices) {

        mDescriptionText.setText(product.getDescription());
        mSubscriptionsPriceText.setText(product.getPrice());

        mSubscribeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ids are compared after trimming, so a server id "sub_month " matches the sku
                // "sub_month". Only the first match starts a purchase. If no entry matches, or the
                // list is empty, the click does nothing.
                for (final ResponsePrice price: prices) {
                    if (price.getProduct_id().trim().equals(product.getSku().trim())) {
                        // The sku is passed on untrimmed, together with the period of the matching
                        // server entry.
                        purchaseInterface.paymentSubscribe(product.getSku(), price.getPeriod());
                        break;
                    }
                }

            }
        });

    }

}
