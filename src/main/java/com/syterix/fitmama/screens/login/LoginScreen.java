/*
 * Defines the login screen of a Flow and Mortar app: a layout, a scope name, and a Dagger module
 * that passes the saved view state into the graph. Its Presenter backs LoginView. It starts
 * email-and-password authentication, a two-step Facebook login, and database reads and writes of
 * the token and profile, and it navigates to other screens. Each call keeps its Rx subscription in
 * a field. onLoad installs an activity-result listener, and dropView removes it and cancels the
 * held subscriptions, so the two bracket each view's lifetime.
 */
package com.syterix.fitmama.screens.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.HappyApplication;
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
import com.syterix.fitmama.screens.forgot.ForgotScreen;
import com.syterix.fitmama.screens.register.RegisterScreen;
import com.syterix.fitmama.screens.register.RegisterView;
import com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaScreen;
import com.syterix.fitmama.social.ISocialNetworksActivity;
import com.syterix.fitmama.social.SocialNetworks;
import com.syterix.fitmama.social.core.ESocialNetworks;
import com.syterix.fitmama.social.core.SocialNetworksData;
import com.syterix.fitmama.social.listners.OnActivityResultListener;
import com.syterix.fitmama.social.listners.OnSocialTokenListener;
import com.syterix.fitmama.utils.CipherBufTools;
import com.dortero.arch.core.android.ActionBarOwner;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RetrofitError;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Layout(com.syterix.fitmama.R.layout.bhm_login_view_layout)
public class LoginScreen extends AppScreen {

    /**
     * Because the scope name is just the simple class name, every LoginScreen instance gets the
     * same scope name, LoginScreen.
     */
    @Override
    public String getMortarScopeName() {
        return getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        // A new Module is built on each call and wraps whatever getViewState returns; that value
        // may be null, which the Module constructor allows.
        return new Module(getViewState());
    }

    @Singleton
    public static final class Presenter extends MainPresenter<LoginView> {
        /**
         * Each Subscription field holds only the latest result of its method, so dropView can
         * cancel only what the fields reference at that moment.
         */
        private HappyApplication mApplication;
        private Subscription mRegTokenSubscription;   //first fb req
        private Subscription mFbAuthSubscription; //second fb req
        private Subscription mAuthSubscription; //first normal req
        private Subscription mPutTokenInDb; //subscription put token in db
        private Subscription mAddprofileInDb;
        private Subscription mGetProfileFromDb;
        private Subscription mInfoSubscritpion;
        DataService mDataService;

        /**
         * Stays null until register runs, and register replaces it on every call.
         */
        @Nullable
        private SocialNetworks mSocialNetworks;


        @Nonnull
        private OnActivityResultListener mOnActivityResultListener = new OnActivityResultListener() {

            @Override
            public void handle(int requestCode, int resultCode, Intent data) {
                if (mSocialNetworks != null) {
                    mSocialNetworks.onActivityResult(requestCode, resultCode, data);
                }
            }
        };

        @Inject
        protected Presenter(final SparseArray<Parcelable> viewState,
                         final Application application,
                         final Flow flow,
                         final ActionBarOwner actionBarOwner,
                            final RestClient restClient,
                            final DataService dataService) {
            super(viewState, flow, actionBarOwner, restClient);
            // The cast requires the injected Application to be a HappyApplication, or construction
            // throws.
            mApplication = (HappyApplication) application;
            mDataService = dataService;
        }

        @Override
        protected void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            // The activity held by the application must implement ISocialNetworksActivity, or this
            // cast fails. Set on each taken view; dropView clears this listener again.
            getSocialNetworksActivity().setOnActivityResultListener(mOnActivityResultListener);
        }

        /**
         * RestClient returns the subscription, and the results go to aAction; the subscription is
         * kept so dropView can cancel it.
         */
        public void login(@Nonnull String aLogin, @Nonnull String aPassword, EndlessObserver<ResponseAuth> aAction) {
            mAuthSubscription = getRestClient().authenticate(aLogin, aPassword, aAction);
        }

        /**
         * The first request of the Facebook chain, issued from register once a social token has
         * arrived.
         */
        public void loginFb (EndlessObserver<ResponseRegToken> endlessObserver) {
            mRegTokenSubscription = getRestClient().getRegToken(endlessObserver);
    }

        public void getSubscribeInfo(@Nonnull String aToken, EndnextObserver<ResponseSubscriptionInfo> endnextObserver) {
            mInfoSubscritpion = mDataService.subscriptionInfo(aToken, endnextObserver);
        }

        /**
         * No subscription is kept, so dropView has nothing to cancel for this call.
         */
        public void updateTimeStamp(@Nonnull long aTimeStamp) {
            mDataService.updateTimeStamp(aTimeStamp);
        }

        public void goToRegisterScreen() {
            getFlow().goTo(new RegisterScreen());
        }

        public Activity getActivity() {
            return mApplication.getActivity();
        }

        /**
         * Casts the activity the application currently holds, so any activity shown with this
         * screen must implement ISocialNetworksActivity.
         */
        public ISocialNetworksActivity getSocialNetworksActivity() {
            return (ISocialNetworksActivity) mApplication.getActivity();
        }

        /**
         * Facebook flow: show the wait layout, log out, and request a social login. A null answer
         * hides the wait layout again. Otherwise the presenter fetches a registration token, and
         * its onNext hands the user data, token and re-encoded buf to the view for the second
         * request.
         */
        public void register() {

            if (getView() != null) {
                getView().hideWaitLayout(false);
            }

            mSocialNetworks = new SocialNetworks(ESocialNetworks.FACEBOOK, getActivity());
            // Logging out first means the login request starts from a signed-out state.
            mSocialNetworks.logout();
            mSocialNetworks.requestLogin(new OnSocialTokenListener() {
                @Override
                public void handle(final SocialNetworksData socialNetworksData) {

                    // A null answer ends the flow, and only the wait layout is restored.
                    if (socialNetworksData == null) {
                        Timber.i("Answer nullable");
                        if (getView() != null) {
                            getView().hideWaitLayout(true);
                        }
                    } else {
                        Timber.i(String.format("Answer id=%s, email=%s", socialNetworksData.uid, socialNetworksData.email));
                        loginFb(new EndlessObserver<ResponseRegToken>() {
                            @Override
                            public void onError(Throwable e) {
                                // The error is cast to RetrofitError; network failures show a
                                // connection message, and every other failure shows a server
                                // error.
                                if (((RetrofitError) e).isNetworkError()) {
                                    if (getView() != null) {
                                        getView().showInternetConnectionError();
                                    }
                                } else {
                                    if (getView() != null) {
                                        getView().showServerError();
                                    }
                                }
                            }

                            @Override
                            public void onNext(ResponseRegToken responseRegToken) {

                                // The buf from the response goes through CipherBufTools before the
                                // view receives it.
                                String newBuf = CipherBufTools.decryptAndEncryptMessage(responseRegToken.getBuf());

                                if (getView() != null) {
                                    // The view issues the second request, and its subscription is
                                    // stored for dropView; if no view is attached, the step is
                                    // skipped.
                                    mFbAuthSubscription = getView().requestLoginFb(socialNetworksData, responseRegToken.getToken(), newBuf);
                                }
                            }
                        });
                    }
                }
            });
        }

        public void goToForgottenPasswordScreen() {
            getFlow().goTo(new ForgotScreen());
        }

        @Override
        public void dropView(LoginView view) {
            // Clearing the listener first stops late activity results from reaching a
            // SocialNetworks whose subscription is released just below.
            getSocialNetworksActivity().setOnActivityResultListener(null);
            // Each field is null-checked, because it is set only once its method has run.
            if (mFbAuthSubscription != null) {
                mFbAuthSubscription.unsubscribe();
            }

            if (mSocialNetworks != null) {
                mSocialNetworks.unsubscrube();
            }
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

            // The superclass runs only after every subscription has been cancelled.
            super.dropView(view);
        }

        /**
         * isServerToken is passed through to DataService.updateToken unchanged.
         */
        public void putTokenInDb (String aToken, boolean isServerToken) {
            // The database write runs on the io scheduler. Its result is discarded, and a failure is
            // only logged.
            mPutTokenInDb = mDataService.updateToken(aToken, isServerToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Actions.empty(), DataService.READ_THROWABLE);
        }

        public void getProfile(EndnextObserver<Profile> aAction) {
            // The profile is read on the io scheduler and delivered to aAction on the main thread.
            mGetProfileFromDb = mDataService.getProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aAction);
        }

        public void addProfile(Profile aProfile) {
            // Uses the same scheduling as putTokenInDb: the write runs on io, its result is
            // ignored, and only errors are logged.
            mAddprofileInDb = mDataService.saveProfile(aProfile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Actions.empty(), DataService.READ_THROWABLE);
        }

        public void goToSelectBodyAreaScreen() {
            // Uses replaceTo, whereas the register and forgotten-password moves use goTo.
            getFlow().replaceTo(new SelectBodyAreaScreen());
        }

    }

    /**
     * complete is false because Application, Flow, RestClient and the other dependencies come from
     * the MainModule graph this module is added to. library is true so that unused providers pass
     * the graph check. The injects list lets this scope inject LoginView and RegisterView.
     */
    @dagger.Module(complete = false, library = true, addsTo = MainModule.class, injects = {
            LoginView.class,
            RegisterView.class
    })
    public static class Module {
        // The view state captured when the screen built this module; it may be null.
        private SparseArray<Parcelable> mViewState;

        public Module(@Nullable SparseArray<Parcelable> aViewState) {
            this.mViewState = aViewState;
        }

        @Provides
        @Nullable
        SparseArray<Parcelable> provideViewState() {
            // Returns the same reference on every call, including null.
            return mViewState;
        }
    }
}
