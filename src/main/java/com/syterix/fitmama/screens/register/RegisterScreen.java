/*
 * Defines the registration screen: its layout, its scope name and a Dagger module that hands the
 * screen's saved view state to the singleton Presenter. The Presenter gets that state plus Flow,
 * ActionBarOwner, RestClient and DataService, and runs registration, profile, token and
 * subscription-info work, keeping each returned Subscription in a field. The three database calls
 * it wires itself subscribe on Schedulers.io and deliver on the main thread; the other two leave
 * threading to RestClient or DataService. dropView unsubscribes every held subscription before
 * detaching the view, so pending callbacks stop reaching it.
 */
package com.syterix.fitmama.screens.register;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.data.api.response.ResponseRegInit;
import com.syterix.fitmama.data.api.response.ResponseSubscriptionInfo;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.data.rx.EndnextObserver;
import com.syterix.fitmama.screens.information.InformationScreen;
import com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaScreen;
import com.dortero.arch.core.android.ActionBarOwner;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

@Layout(R.layout.bhm_register_view_layout)
public class RegisterScreen extends AppScreen{
    @Override
    public String getMortarScopeName() {
        // Every instance yields the same name, "RegisterScreen".
        return getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        // A new module is built per call, capturing the screen's current view state, which may be
        // null.
        return new Module(getViewState());
    }

    /**
     * complete is false because Flow, ActionBarOwner, RestClient and DataService come from the
     * MainModule graph this module is added to.
     */
    @dagger.Module(complete = false, library = true, injects = RegisterView.class, addsTo = MainModule.class)
    public static class Module {
        private SparseArray<Parcelable> mViewState;

        public Module(@Nullable SparseArray<Parcelable> viewState) {
            mViewState = viewState;
        }

        @Provides
        @Singleton
        SparseArray<Parcelable> provideViewState() {
            return mViewState;
        }
    }

    @Singleton
    public static final class Presenter extends MainPresenter<RegisterView> {
        private Subscription mInitRegSubscription;
        private DataService mDataService;
        /**
         * Each field holds only the latest subscription of its kind; a repeat call replaces the
         * reference, and dropView unsubscribes whatever is held at that time.
         */
        private Subscription mPutTokenInDb, mAddprofileInDb, mGetProfileFromDb,mInfoSubscritpion;
        @Inject
        protected Presenter(SparseArray<Parcelable> viewState, Flow flow, ActionBarOwner actionBarOwner, RestClient restClient, DataService dataService) {
            super(viewState, flow, actionBarOwner, restClient);
            mDataService=dataService;
        }


        public void goToFirstScreen() {
            getFlow().goTo(new InformationScreen());
        }

        public void registerNew(EndlessObserver<ResponseRegInit> doOnResponse) {
            mInitRegSubscription =getRestClient().initialRegister(doOnResponse);
        }

        @Override
        public void dropView( RegisterView view) {
            // All five are released before super.dropView so no callback fires after the view is
            // detached; null checks cover operations that were never started.
            if (mInitRegSubscription != null)mInitRegSubscription.unsubscribe();
            if (mPutTokenInDb != null)mPutTokenInDb.unsubscribe();
            if (mAddprofileInDb != null)mAddprofileInDb.unsubscribe();
            if (mGetProfileFromDb != null)mGetProfileFromDb.unsubscribe();
            if (mInfoSubscritpion!=null)mInfoSubscritpion.unsubscribe();
            super.dropView(view);
        }

        public void putTokenInDb(final String authToken,boolean isServer) {
            // Success is ignored via Actions.empty(), and any error goes to
            // DataService.READ_THROWABLE, so callers get no completion signal.
            mPutTokenInDb = mDataService.updateToken(authToken,isServer).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Actions.empty(), DataService.READ_THROWABLE);
        }

        public void getProfile(EndlessObserver<Profile> observer) {
            mGetProfileFromDb = mDataService.getProfile().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

        }

        public void addProfile(Profile profile) {
            mAddprofileInDb = mDataService.saveProfile(profile).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Actions.empty(), DataService.READ_THROWABLE);
        }

        public void goToSelectBodyAreaScreen() {
            getFlow().replaceTo(new SelectBodyAreaScreen());
        }

        public void updateTimeStamp(long timestamp) {
            // Called directly with no scheduler or held subscription, unlike the other DataService
            // calls here.
            mDataService.updateTimeStamp(timestamp);
        }

        public void getSubscribeInfo(String token, EndnextObserver<ResponseSubscriptionInfo> responseSubscriptionInfoEndnextObserver) {
            // The returned Subscription is kept only so dropView can cancel it; threading and
            // delivery are left to DataService.
            mInfoSubscritpion = mDataService.subscriptionInfo(token, responseSubscriptionInfoEndnextObserver);
        }
    }
}
