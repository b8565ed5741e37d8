/*
 * Shows the subscription offer and its price. On inflate the view binds its widgets, attaches
 * itself and its warning popup to presenters, sets the action bar title and shows the wait
 * indicator. After it is attached to a window, it asks the presenter for prices and takes the
 * first entry. A second later it queries billing for that product, formats a per-month price,
 * hides the wait indicator and consumes any purchase it finds. On detach it cancels its
 * subscriptions and drops itself and the popup; errors appear through the presenter's popup,
 * posted to the UI thread.
 */
package com.syterix.fitmama.screens.subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syterix.fitmama.R;
import com.syterix.fitmama.billing.IabHelper;
import com.syterix.fitmama.billing.IabResult;
import com.syterix.fitmama.billing.Inventory;
import com.syterix.fitmama.billing.Purchase;
import com.syterix.fitmama.billing.SkuDetails;
import com.syterix.fitmama.core.popup.PopupData;
import com.syterix.fitmama.core.popup.ShowPopup;
import com.syterix.fitmama.data.api.response.ResponsePrice;
import com.syterix.fitmama.data.api.response.ResponsePriceArray;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.screens.warningPopup.WarningPopup;
import com.dortero.arch.core.android.ActionBarOwner;

import java.util.ArrayList;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import mortar.Mortar;

import rx.Subscription;

import timber.log.Timber;

public class SubscribeView extends FrameLayout implements ShowPopup {

    /**
     * Turns a price period given in days into whole months by integer division, so 90 days gives 3
     * and 45 gives 1.
     */
    private static final int MONTH_DAYS = 30;
    @InjectView(R.id.bhm_subscribe_screen_apply_button)
    Button mSubscribeButton;
    @InjectView(R.id.bhm_subscription_price)
    Button mSubscribePrice;

    @Inject
    SubscribeScreen.Presenter mPresenter;
    private Subscription mPaymentSubscription;
    private Subscription incDecSubscriptions;

    @InjectView(R.id.bhm_wait_screen_progressbar)
    View mWaitScreen;

    private WarningPopup mPopup;

    public SubscribeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection from the context's Mortar scope must happen here, because onFinishInflate
        // already uses mPresenter.
        Mortar.inject(context, this);
        mPopup = new WarningPopup(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // ButterKnife has to bind the widgets before the presenter takes the view, because later
        // code uses mWaitScreen and the price button.
        ButterKnife.inject(this);
        mPresenter.takeView(this);
        mPresenter.getPopupPresenter().takeView(mPopup);
        String title = getContext().getResources().getString(R.string.subscribe_screen_actionbar_title_text);
        mPresenter.getActionBarOwner().setConfig(new ActionBarOwner.Config(true, true, false, 0, title, null));
        // The indicator is hidden again only after a price is shown, the price list comes back
        // empty, or the billing query cannot start.
        mWaitScreen.setVisibility(VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The request runs on every attach, so a reattached view fetches prices again; the
        // presenter holds the subscription and cancels it in its dropView.
        mPresenter.getPrices(new EndlessObserver<ResponsePriceArray>() {
            @Override
            public void onError(Throwable e) {
                showServerError();
            }

            @Override
            public void onNext(ResponsePriceArray priceArray) {
                // Only the first price is used; a null or empty list shows zero in the price text
                // and hides the wait indicator.
                if (priceArray != null && priceArray.getArray() != null && priceArray.getArray().size() > 0) {
                    ResponsePrice price = (ResponsePrice) priceArray.getArray().get(0);
                    // The division truncates, so a 365-day period gives 12 months and a 29-day
                    // period gives 0.
                    getPriceOneMonth(price.getProduct_id().trim(), price.getPeriod() / MONTH_DAYS);
                } else {
                    mSubscribePrice.setText(String.format(getResources().getString(R.string.subscribe_screen_subscribe_toast_text), 0));
                    mWaitScreen.setVisibility(GONE);
                }
            }
        });
    }

    public void getPriceOneMonth(@Nonnull final String product_id, final int month_count) {
        // The billing query runs 1000 ms after it is posted.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> list = new ArrayList<>();
                list.add(product_id);
                // Results arrive later through the listener; a false return means the query did
                // not start and is handled below.
                boolean result = mPresenter.getBillingActivity().querySkuDetails(list, new IabHelper.QueryInventoryFinishedListener() {
                    @Override
                    public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                        Timber.i(result.getMessage());
                        SkuDetails testDetails = inv.getSkuDetails(product_id);
                        if (testDetails != null) {
                            // month_count selects the plural form and also fills the format
                            // together with the store's price string.
                            mSubscribePrice.setText(getResources().getQuantityString(R.plurals.subscribe_screen_subscribe_toast_text, month_count, testDetails.getPrice(), month_count));
                            mWaitScreen.setVisibility(GONE);
                        }
                        // Any purchase already held for this product is consumed, and the result
                        // is only logged.
                        Purchase purchase = inv.getPurchase(product_id);
                        if (purchase != null) {
                            mPresenter.getBillingActivity().queryConsume(purchase, new IabHelper.OnConsumeFinishedListener() {
                                @Override
                                public void onConsumeFinished(Purchase purchase, IabResult result) {
                                    Timber.i(result.getMessage());
                                }
                            });
                        }
                    }
                });

                if(!result) {
                    showErrorWithMessage("Billing", "Setup billing not successfuly");
                    mWaitScreen.setVisibility(GONE);
                }
            }
        }, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mPaymentSubscription != null) {
            mPaymentSubscription.unsubscribe();
        }
        if (incDecSubscriptions != null) {
            incDecSubscriptions.unsubscribe();
        }
        // The presenter cancels its own subscriptions in its dropView, then the popup is released
        // from the popup presenter.
        mPresenter.dropView(this);
        mPresenter.getPopupPresenter().dropView(mPopup);
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.bhm_subscribe_screen_apply_button)
    public void goToSubscriptionsScreen() {
        mPresenter.goToSubscriptionsScreen();
    }

    @Override
    public void showInternetConnectionError() {
        Timber.i(getResources().getString(R.string.internet_connection_error_message));
        // post runs the popup on the view's UI thread, so this method can be called from observer
        // callbacks.
        post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getPopupPresenter().show(new PopupData(getResources().getString(R.string.subscribe_error_title),
                        getResources().getString(R.string.internet_connection_error_message)));
            }
        });
    }

    @Override
    public void showServerError() {
        Timber.i(getResources().getString(R.string.server_error_message));
        post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getPopupPresenter().show(new PopupData(getResources().getString(R.string.subscribe_error_title),
                        getResources().getString(R.string.server_error_message)));
            }
        });
    }

    @Override
    public void showErrorWithMessage(final String title, final String message) {
        Timber.i(message);
        post(new Runnable() {
            @Override
            public void run() {
                // A null title falls back to the default error title, and the message is passed
                // through unchanged.
                mPresenter.getPopupPresenter().show(new PopupData(title == null ? getResources().getString(R.string.subscribe_error_title) : title, message));
            }
        });
    }
}
