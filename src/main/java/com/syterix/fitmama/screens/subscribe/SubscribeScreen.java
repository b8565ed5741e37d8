/*
 * Defines the subscribe screen for Mortar and Flow. The screen names its scope after its class and
 * hands its saved view state to a Dagger module, which exposes that state to the graph as a
 * singleton. The presenter, a singleton in that graph, starts REST and data-service requests for
 * the view and keeps each returned Subscription. It cancels the ones it holds when the view is
 * dropped. It also routes navigation to the subscriptions screen and reaches billing through the
 * application's current activity.
 */
package com.syterix.fitmama.screens.subscribe;

import android.app.Application;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.HappyApplication;
import com.syterix.fitmama.R;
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
import com.syterix.fitmama.screens.subscriptions.SubscribtionsScreen;
import com.dortero.arch.core.android.ActionBarOwner;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;

@Layout(R.layout.bhm_subscribe_view_layout)
public class SubscribeScreen extends AppScreen {

    @Override
    public String getMortarScopeName() {
        // The simple class name gives every SubscribeScreen instance the same scope name.
        return getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        // Each call builds a new module that carries whatever getViewState returns at that moment.
        return new Module(getViewState());
    }

    /**
     * complete = false lets this module depend on bindings from MainModule, which it adds to;
     * library = true keeps its provider from being flagged when it is unused.
     */
    @dagger.Module(
            injects = SubscribeView.class,
            addsTo = MainModule.class,
            complete = false,
            library = true
    )
    public static class Module {

        private SparseArray<Parcelable> mViewState;

        public Module(SparseArray<Parcelable> mViewState) {
            this.mViewState = mViewState;
        }

        @Provides
        @Singleton
        SparseArray<Parcelable> provideViewState() {
            // This returns the array passed to the constructor, so every injection point in this
            // graph shares that one instance.
            return this.mViewState;
        }
    }

    @Singleton
    public static final class Presenter extends MainPresenter<SubscribeView> {

        private DataService mDataService;
        /**
         * Each request method overwrites its field, so dropView cancels only the most recent
         * subscription of each kind.
         */
        private Subscription mRegTokenSubscription;
        private Subscription mInfoSubscritpion;
        private HappyApplication mApplication;
        private Subscription mPricesInfoSubscription;

        @Inject
        protected Presenter(SparseArray<Parcelable> viewState, Flow flow, ActionBarOwner actionBarOwner, RestClient restClient, DataService service, Application application) {
            super(viewState, flow, actionBarOwner, restClient);
            mDataService = service;
            // The cast throws ClassCastException if the injected Application is not a
            // HappyApplication.
            mApplication = (HappyApplication)application;
        }

        public void goToSubscriptionsScreen() {
            getFlow().goTo(new SubscribtionsScreen());
        }

        public IBillingActivity getBillingActivity() {
            // The cast requires that the activity returned by the application implements
            // IBillingActivity.
            return (IBillingActivity)mApplication.getActivity();
        }

        public void paymentSubscribe(EndlessObserver<ResponseRegToken> observer) {
            mRegTokenSubscription = getRestClient().getRegToken(observer);
        }

        public void getSubscribeInfo(@Nonnull String token, EndnextObserver<ResponseSubscriptionInfo> observer) {
            mInfoSubscritpion = mDataService.subscriptionInfo(token, observer);
        }

        public void updateTimeStamp(@Nonnull long date) {
            mDataService.updateTimeStamp(date);
        }

        public void getPrices(EndlessObserver<ResponsePriceArray> observer) {
            mPricesInfoSubscription = mDataService.prices(observer);
        }

        @Override
        public void dropView(SubscribeView subscribeView) {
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
            // Pending requests are cancelled before the superclass releases the view.
            super.dropView(subscribeView);
        }

        public DataService getDataService() {
            return mDataService;
        }
    }
}
