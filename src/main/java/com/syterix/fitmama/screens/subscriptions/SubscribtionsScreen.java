/*
 * Defines the Flow screen for the subscriptions list: its layout, its Mortar scope name, the
 * Dagger module that exposes the screen's view state, and the singleton Presenter that
 * SubscribtionsView works through. The presenter wraps the data-service and REST-client calls the
 * view needs and keeps the Rx subscriptions they return. It cancels those subscriptions in
 * dropView when the view goes away. It also reaches the current activity as an IBillingActivity
 * and navigates to the body-area selection screen.
 */
package com.syterix.fitmama.screens.subscriptions;

import android.app.Application;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.HappyApplication;
import com.syterix.fitmama.billing.IBillingActivity;
import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.data.api.response.ResponsePriceArray;
import com.syterix.fitmama.data.api.response.ResponseRegToken;
import com.syterix.fitmama.data.api.response.ResponseSubscriptionInfo;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.data.rx.EndnextObserver;
import com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaScreen;
import com.dortero.arch.core.android.ActionBarOwner;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;

@Layout(com.syterix.fitmama.R.layout.bhm_subscribtions_view_layout)
public class SubscribtionsScreen extends AppScreen {

    @Override
    public String getMortarScopeName() {
        // The scope name is the simple class name, so every instance of this screen maps to the
        // same Mortar scope name.
        return getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        // Each call builds a new module that wraps this screen's view state, so the presenter
        // receives that same SparseArray instance.
        return new Module(getViewState());
    }

    @dagger.Module(
            injects = SubscribtionsView.class,
            addsTo = MainModule.class,
            complete = false, library = true
    )
    public static class Module {
        private SparseArray<Parcelable> mViewState;

        public Module(SparseArray<Parcelable> viewState) {
            mViewState = viewState;
        }

        @Singleton
        @Provides
        SparseArray<Parcelable> provideViewState() {
            return mViewState;
        }
    }

    @Singleton
    public static final class Presenter extends MainPresenter<SubscribtionsView> {

        private Subscription mRegTokenSubscription;
        private Subscription mInfoSubscritpion;
        private Subscription mPricesInfoSubscription;
        private DataService mDataService;
        private HappyApplication mApplication;

        @Inject
        protected Presenter(SparseArray<Parcelable> viewState,
                            Flow flow,
                            ActionBarOwner actionBarOwner,
                            RestClient restClient,
                            DataService dataService,
                            Application application) {

            super(viewState, flow, actionBarOwner, restClient);
            mDataService = dataService;
            // The cast requires the running Application to be a HappyApplication; any other type
            // throws ClassCastException here.
            mApplication = (HappyApplication) application;

        }

        public void getPrices(EndlessObserver<ResponsePriceArray> endlessObserver) {
            // Each call overwrites the stored subscription, so dropView cancels only the latest
            // prices request. The same holds for the token and info fields.
            mPricesInfoSubscription = mDataService.prices(endlessObserver);
        }

        public void goToNextScreen() {
            getFlow().replaceTo(new SelectBodyAreaScreen());
        }

        public IBillingActivity getBillingActivity() {
            // Casts whatever activity the application currently returns, so that activity must
            // implement IBillingActivity.
            return (IBillingActivity) mApplication.getActivity();
        }

        public void paymentSubscribe(EndlessObserver<ResponseRegToken> endlessObserver) {
            mRegTokenSubscription = getRestClient().getRegToken(endlessObserver);
        }

        public void getSubscribeInfo(@Nonnull String tokenHeader, EndnextObserver<ResponseSubscriptionInfo> endnextObserver) {
            mInfoSubscritpion = mDataService.subscriptionInfo(tokenHeader, endnextObserver);
        }

        public void updateTimeStamp(@Nonnull long timestamp) {
            mDataService.updateTimeStamp(timestamp);
        }

        @Override
        public void dropView(SubscribtionsView view) {
            // The null checks cover requests that were never started before the view was dropped.
            if (mRegTokenSubscription != null) {
                mRegTokenSubscription.unsubscribe();
            }
            if (mInfoSubscritpion != null) {
                mInfoSubscritpion.unsubscribe();
            }
            if (mPricesInfoSubscription != null) {
                mPricesInfoSubscription.unsubscribe();
            }
            super.dropView(view);
        }

        public  DataService getDataService() {
            return mDataService;
        }
    }
}
