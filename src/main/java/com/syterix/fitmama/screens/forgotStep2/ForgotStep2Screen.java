/*
 * Declares a Flow screen, laid out by its Layout annotation, that carries an email into its Dagger
 * module; the module exposes that email, together with the saved view state, to the Presenter. The
 * Presenter wraps the REST and DataService calls the view makes: authenticate, load subscription
 * info, request a registration token, read and save the profile, and store a token. Each call
 * keeps its returned Subscription in its own field so that dropView can unsubscribe every pending
 * one before the view detaches. Database calls run on the io scheduler and deliver their results
 * on the Android main thread.
 */
package com.syterix.fitmama.screens.forgotStep2;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.data.api.response.ResponseAuth;
import com.syterix.fitmama.data.api.response.ResponseRegToken;
import com.syterix.fitmama.data.api.response.ResponseSubscriptionInfo;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.data.rx.EndnextObserver;
import com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaScreen;
import com.dortero.arch.core.android.ActionBarOwner;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

@Layout(com.syterix.fitmama.R.layout.bhm_forgot_step_2_view_layout)
public class ForgotStep2Screen extends AppScreen {

    /**
     * Passed unchanged into each Module that getDaggerModule builds.
     */
    private String mEmail;

    public ForgotStep2Screen(String email) {
        mEmail = email;
    }

    @Override
    public String getMortarScopeName() {
        // Every instance returns the same name, "ForgotStep2Screen", whatever email it carries.
        return getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        // Builds a new Module on each call from the inherited view state and this screen's email.
        return new Module(getViewState(), mEmail);
    }

    @dagger.Module(
            injects = ForgotStep2View.class,
            complete = false,
            library = true,
            addsTo = MainModule.class)
    public static class Module {

        private SparseArray<Parcelable> mViewState;
        private String mEmail;

        public Module(@Nullable SparseArray<Parcelable> viewState,
                      @Nonnull String email) {
            mViewState = viewState;
            mEmail = email;
        }

        @Provides
        @Singleton
        SparseArray<Parcelable> provideViewState() {
            return mViewState;
        }

        @Provides
        @Singleton
        @Named("login_email")
        String provideEmail() {
            return mEmail;
        }
    }

    @Singleton
    public static final class Presenter extends MainPresenter<ForgotStep2View> {

        private String mEmail;
        /**
         * Each Subscription field keeps only the most recent call; if a method runs twice, the
         * first Subscription is no longer held and dropView cannot cancel it.
         */
        private Subscription mAuthSubscription;
        private Subscription mInfoSubscritpion;
        private Subscription mRegTokenSubscription;
        private Subscription mPutTokenInDb;
        private Subscription mAddprofileInDb;
        private Subscription mGetProfileFromDb;

        private DataService mDataService;

        @Inject
        protected Presenter(SparseArray<Parcelable> viewState,
                            Flow flow,
                            ActionBarOwner actionBarOwner,
                            RestClient restClient,
                            DataService dataService,
                            @Named("login_email") String email) {
            // The RestClient is stored by MainPresenter, and getRestClient reads it back for login
            // and resetPinPass.
            super(viewState, flow, actionBarOwner, restClient);
            mDataService = dataService;
            mEmail = email;
        }

        public void login(@Nonnull String email,
                          @Nonnull String password,
                          EndlessObserver<ResponseAuth> observer) {
            // Authenticates with the email argument, not the injected mEmail; the caller chooses
            // which email to send.
            mAuthSubscription = getRestClient().authenticate(email, password, observer);
        }


        public void getSubscribeInfo(@Nonnull String tokenHeader,
                                     EndnextObserver<ResponseSubscriptionInfo> observer) {
            // Unlike the database calls below, DataService is given the observer directly, so
            // thread choice is left to subscriptionInfo.
            mInfoSubscritpion = mDataService.subscriptionInfo(tokenHeader, observer);
        }

        public void updateTimeStamp(@Nonnull long timestamp) {
            // Runs synchronously with no Subscription, so dropView has nothing to cancel for this
            // call.
            mDataService.updateTimeStamp(timestamp);
        }

        public void resetPinPass(EndlessObserver<ResponseRegToken> observer) {
            mRegTokenSubscription = getRestClient().getRegToken(observer);
        }

        @Override
        public void dropView(ForgotStep2View view) {
            // Each field is checked for null because it stays null until its method has been
            // called at least once.
            if (mAuthSubscription != null) {
                mAuthSubscription.unsubscribe();
            }
            if (mRegTokenSubscription != null) {
                mRegTokenSubscription.unsubscribe();
            }
            if (mPutTokenInDb != null) {
                mPutTokenInDb.unsubscribe();
            }
            if (mAddprofileInDb != null) {
                mAddprofileInDb.unsubscribe();
            }
            if (mGetProfileFromDb != null) {
                mGetProfileFromDb.unsubscribe();
            }

            if (mInfoSubscritpion != null) {
                mInfoSubscritpion.unsubscribe();
            }
            // The superclass is told last, after all pending work for this presenter is cancelled.
            super.dropView(view);
        }

        public void putTokenInDb(String token, boolean isServerToken) {
            // The result is not reported back to the caller; a failed write is only logged.
            mPutTokenInDb = mDataService.updateToken(token, isServerToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Actions.empty(), DataService.READ_THROWABLE);
        }

        public void getProfile(EndlessObserver<Profile> observer) {
            // Results reach the observer on the main thread, so it may touch views, but only while
            // the subscription is live; dropView cuts it off.
            mGetProfileFromDb = mDataService.getProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }

        public void addProfile(Profile profile) {
            // Like putTokenInDb, this has no success callback, so the caller cannot tell when the
            // profile is saved.
            mAddprofileInDb = mDataService.saveProfile(profile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Actions.empty(), DataService.READ_THROWABLE);
        }

        public String getEmail() {
            // Returns the email injected under login_email, the one the screen was created with.
            return mEmail;
        }

        public void goToSelectBodyAreaScreen() {
            // Navigates with replaceTo to a new SelectBodyAreaScreen, which takes no data from
            // this presenter.
            getFlow().replaceTo(new SelectBodyAreaScreen());
        }
    }

}
