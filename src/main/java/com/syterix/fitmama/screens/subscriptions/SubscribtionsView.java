/*
 * Shows the subscription products and drives their purchase. When attached, it loads server prices
 * and, one second later, asks the billing activity for SKU details of those product ids, consumes
 * any purchases already owned, and fills the list adapter. A chosen product goes through
 * paymentSubscribe: a Play billing purchase, consumption, and a local purchase counter.
 * buySubscription then registers the purchase with the server and, on success, stores the
 * subscription end time and moves to the next screen. Errors become popups through the presenter's
 * popup presenter, posted to the UI thread.
 */
package com.syterix.fitmama.screens.subscriptions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.billing.IabHelper;
import com.syterix.fitmama.billing.IabResult;
import com.syterix.fitmama.billing.Inventory;
import com.syterix.fitmama.billing.Purchase;
import com.syterix.fitmama.billing.SkuDetails;
import com.syterix.fitmama.core.popup.PopupData;
import com.syterix.fitmama.core.popup.ShowPopup;
import com.syterix.fitmama.data.api.response.ResponseDetails;
import com.syterix.fitmama.data.api.response.ResponsePrice;
import com.syterix.fitmama.data.api.response.ResponsePriceArray;
import com.syterix.fitmama.data.api.response.ResponseRegToken;
import com.syterix.fitmama.data.api.response.ResponseSubscriptionInfo;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.data.rx.EndnextObserver;
import com.syterix.fitmama.screens.warningPopup.WarningPopup;
import com.syterix.fitmama.utils.CipherBufTools;
import com.syterix.fitmama.utils.Strings;
import com.dortero.arch.core.android.ActionBarOwner;

import java.io.IOException;
import java.util.ArrayList;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import mortar.Mortar;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Subscription;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SubscribtionsView extends FrameLayout implements ShowPopup, IPurchaseProduct {

    @Inject
    SubscribtionsScreen.Presenter mPresenter;
    @InjectView(R.id.bhm_subscriptions_listview)
    ListView mListView;
    @InjectView(R.id.bhm_wait_screen_progressbar)
    View mWaitScreen;
    /**
     * Created with this view as its second argument; the view implements both IPurchaseProduct and
     * ShowPopup.
     */
    private final SubscriptionsAdapter mSubscriptionsAdapter;
    /**
     * Holds the server payment call started in buySubscription.
     */
    private Subscription mPaymentSubscription;

    /**
     * Holds whichever of incPurchases or decPurchases ran last.
     */
    private Subscription incDecSubscriptions;
    private WarningPopup mPopup;

    public SubscribtionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection happens in the constructor because onFinishInflate uses mPresenter right away,
        // and the context must carry the screen's Mortar scope.
        Mortar.inject(context, this);
        mPopup = new WarningPopup(context);
        mSubscriptionsAdapter = new SubscriptionsAdapter(context, this);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views must be bound before the lines below touch mWaitScreen and mListView.
        ButterKnife.inject(this);
        // onDetachedFromWindow drops this view again, and that also cancels the presenter's
        // pending requests.
        mPresenter.takeView(this);
        mPresenter.getPopupPresenter().takeView(mPopup);
        String title = getContext().getResources().getString(R.string.subscribe_screen_actionbar_title_text);
        mPresenter.getActionBarOwner().setConfig(new ActionBarOwner.Config(true, true, false, 0, title, null));
        // The wait screen stays visible until SKU details arrive or billing setup fails.
        mWaitScreen.setVisibility(VISIBLE);
        mListView.setAdapter(mSubscriptionsAdapter);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Loading restarts on every attach.
        mPresenter.getPrices(new EndlessObserver<ResponsePriceArray>() {
            @Override
            public void onError(Throwable e) {
                String data = e.getMessage();
                if (e instanceof RetrofitError) {

                    String body = null;
                    try {
                        body = Strings.getBodyStringFromResponse(((RetrofitError) e).getResponse());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(final ResponsePriceArray priceArray) {
                // Server prices reach the adapter before any SKU details exist, and the SKU lookup
                // then uses the same price list.
                mSubscriptionsAdapter.setServerPrice(priceArray.getArray());
                getPurshased(priceArray);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the view cancels the token, info and prices requests the presenter stored.
        mPresenter.dropView(this);
        mPresenter.getPopupPresenter().dropView(mPopup);
        super.onDetachedFromWindow();
    }

    public void getPurshased(@Nonnull final ResponsePriceArray priceArray) {

        // postDelayed runs the inventory query on the UI thread one second (1000 ms) later.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Product ids are trimmed, so an id such as " p1 " is looked up as "p1".
                final ArrayList<String> list = new ArrayList<>();
                for (ResponsePrice item : priceArray.getArray()) {
                    list.add(item.getProduct_id().trim());
                }

                IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
                    public void onQueryInventoryFinished(IabResult result, Inventory inv) {

                        Timber.i(result.getMessage());
                        ArrayList<SkuDetails> skus = new ArrayList<SkuDetails>();
                        for (String sku : list) {
                            // Ids without SKU details in the inventory are skipped, so the list
                            // shows only products that billing returned.
                            SkuDetails testDetails = inv.getSkuDetails(sku.trim());
                            if (testDetails != null) {
                                skus.add(testDetails);
                            }
                            // An owned purchase of a listed product is consumed, which in Play
                            // billing lets the same product be bought again.
                            Purchase purchase = inv.getPurchase(sku.trim());
                            if (purchase != null) {
                                mPresenter.getBillingActivity().queryConsume(purchase, new IabHelper.OnConsumeFinishedListener() {
                                    @Override
                                    public void onConsumeFinished(Purchase purchase, IabResult result) {
                                        Timber.i(result.getMessage());
                                    }
                                });
                            }
                        }
                        // When no SKU matches, the adapter is left unchanged and the wait screen
                        // stays visible.
                        if (skus.size() > 0) {
                            mSubscriptionsAdapter.replaceWith(skus);
                            mWaitScreen.setVisibility(GONE);
                        }
                    }
                };

                // A false return means the query could not start, so the user gets a popup and the
                // spinner is hidden.
                if(!mPresenter.getBillingActivity().querySkuDetails(list, mGotInventoryListener)){
                    showErrorWithMessage("Billing", "Setup billing not successfuly");
                    mWaitScreen.setVisibility(GONE);
                }
            }
        }, 1000);
    }

    @Override
    public void paymentSubscribe(final String productId, final int daysCount) {


        // A false return means billing could not start the purchase, and that case is handled
        // below with a popup.
        if(!mPresenter.getBillingActivity().queryPurchase(productId, 101, new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase info) {
                Timber.i(result.getMessage());
                // Response 0 is the Play billing OK code; any other result ends the flow with only
                // a log line.
                if (result.getResponse() == 0) {
                    //Successful purchase, call billing service to consume purchase

                    mPresenter.getBillingActivity().queryInventory(new IabHelper.QueryInventoryFinishedListener() {
                        @Override
                        public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                            Timber.i(result.getMessage());
                            Purchase purchase = inv.getPurchase(productId);
                            if (purchase != null) {
                                mPresenter.getBillingActivity().queryConsume(purchase, new IabHelper.OnConsumeFinishedListener() {
                                    @Override
                                    public void onConsumeFinished(Purchase purchase, IabResult result) {

                                    }
                                });
                            }

                        }
                    });

                    // The local purchase counter is raised by daysCount before the server is told,
                    // and it is lowered again once the server reports success.
                    incDecSubscriptions = mPresenter.getDataService().incPurchases(daysCount);
                    buySubscription(daysCount);

                }

            }
        })){

            showErrorWithMessage("Billing", "Setup billing not successfuly");
        }

    }

    /**
     * Registers a finished purchase with the server as a chain of steps: fetch a registration
     * token, derive the buffer, read the profile for an auth token, post the payment, then fetch
     * subscription info and navigate.
     */
    private void buySubscription(final int daysCount) {
        //request to registration token
        mPresenter.paymentSubscribe(new EndlessObserver<ResponseRegToken>() {
            @Override
            public void onError(Throwable throwable) {
                // A network failure gets the connection popup; any other error gets the generic
                // server popup.
                if (((RetrofitError) throwable).isNetworkError()) {
                    showInternetConnectionError();
                } else {
                    showServerError();
                }

            }

            @Override
            public void onNext(final ResponseRegToken responseRegToken) {

                // CipherBufTools derives the buffer sent with the payment from the buf field of
                // the token response.
                final String newBuf = CipherBufTools.decryptAndEncryptMessage(responseRegToken.getBuf());


                // The profile is read on the io scheduler, so everything below may run off the UI
                // thread.
                mPresenter.getDataService().getProfile().observeOn(Schedulers.io()).subscribe(new EndlessObserver<Profile>() {
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Profile profile) {
                        // The server token wins over the social token, and with both blank the
                        // header is just "Token ". For example, a blank serverToken and a
                        // socialToken of "abc" give "Token abc".
                        String token = "";

                        if (!Strings.isBlank(profile.socialToken)
                            || !Strings.isBlank(profile.serverToken)) {

                            if (!Strings.isBlank(profile.serverToken)) {
                                token = profile.serverToken;
                            } else if (!Strings.isBlank(profile.socialToken)) {
                                token = profile.socialToken;
                            }
                        }
                        final String finalToken = token;
                        // The prefixed auth token, the day count, the registration token and the
                        // derived buffer all go to the payment call.
                        mPaymentSubscription = mPresenter.getDataService().paymentSubscription(String.format("Token %s", token), daysCount, responseRegToken.getToken(), newBuf, new EndlessObserver<String>() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        Response response = ((RetrofitError) throwable).getResponse();
                                        if (response != null) {
                                            Timber.i(String.valueOf(response.getStatus()));
                                        }

                                        // Success arrives through onError: a RetrofitError whose
                                        // response status is 200 counts as a completed
                                        // subscription.
                                        if (response != null && response.getStatus() == 200) {
                                            showErrorWithMessage("Success", "You subscribe!");

                                            incDecSubscriptions = mPresenter.getDataService().decPurchases(daysCount);

                                            // Subscription info is fetched with the same auth
                                            // header so that its end time can be stored locally.
                                            mPresenter.getSubscribeInfo(String.format("Token %s", finalToken), new EndnextObserver<ResponseSubscriptionInfo>() {
                                                @Override
                                                public void onNext(ResponseSubscriptionInfo response) {
                                                    // A null response skips the timestamp update, but
                                                    // navigation still happens.
                                                    if (response != null){
                                                        mPresenter.updateTimeStamp(response.getEndTime());

                                                    }
                                                    mPresenter.goToNextScreen();
                                                }

                                            });


                                        } else {
                                            // The failure message is chosen in order: the first
                                            // entry of the days list, then the detail text, then
                                            // the network or server fallback.
                                            ResponseDetails responseDetails = (ResponseDetails) ((RetrofitError) throwable).getBodyAs(ResponseDetails.class);
                                            if (responseDetails != null && responseDetails.getDays() != null) {
                                                showErrorWithMessage(null, responseDetails.getDays().get(0));
                                            } else if (responseDetails != null && responseDetails.getDetail() != null) {
                                                showErrorWithMessage(null, responseDetails.getDetail());
                                            } else if (((RetrofitError) throwable).isNetworkError()) {
                                                showInternetConnectionError();
                                            } else {
                                                showServerError();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        Timber.i(s);

                                    }
                                }

                        );
                    }
                });


            }
        });
    }


    @Override
    public void showInternetConnectionError() {
        // The message is logged and then shown through post, so the popup opens on the UI thread
        // even when this is called from a background callback.
        Timber.i(getResources().getString(R.string.internet_connection_error_message));
        post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getPopupPresenter().show(new PopupData(getResources().getString(R.string.subscribe_error_title), getResources().getString(R.string.internet_connection_error_message)));
            }
        });
    }

    @Override
    public void showServerError() {
        // Same pattern as the connection error, with the server error text.
        Timber.i(getResources().getString(R.string.server_error_message));
        post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getPopupPresenter().show(new PopupData(getResources().getString(R.string.subscribe_error_title), getResources().getString(R.string.server_error_message)));
            }
        });

    }

    @Override
    public void showErrorWithMessage(final String title, final String message) {
        // The message is logged before the popup is posted to the UI thread.
        Timber.i(message);
        post(new Runnable() {
            @Override
            public void run() {
                // A null title falls back to the standard subscription error title.
                mPresenter.getPopupPresenter().show(new PopupData(title != null ? title : getResources().getString(R.string.subscribe_error_title), message));
            }
        });
    }
}
