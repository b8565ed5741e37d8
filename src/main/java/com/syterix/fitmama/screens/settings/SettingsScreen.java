/*
 * Defines the settings screen: its layout, its Mortar scope name, a Dagger module that carries the
 * screen's saved view state, and a singleton presenter. The presenter receives its services and
 * stored preferences through constructor injection. It gives SettingsView the preferences and the
 * data service, Flow navigation to related screens, profile loading, token requests and logout.
 * Logout resets local state synchronously before it deletes the profile on a background thread.
 * Every subscription these calls start is kept in a field and cancelled when the view is dropped.
 */
package com.syterix.fitmama.screens.settings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.core.popup.PopupPresenterBase;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.data.api.response.ResponseRegToken;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.data.sp.EmailUpdatesQualifier;
import com.syterix.fitmama.data.sp.SilentmodeQualifier;
import com.syterix.fitmama.data.sp.SpeedDefaultQualifier;
import com.syterix.fitmama.data.sp.WiFiStreamingQualifier;
import com.syterix.fitmama.data.sp.WorkoutCompletesQualifier;
import com.syterix.fitmama.screens.changePassword.ChangePasswordScreen;
import com.syterix.fitmama.screens.contacts.ContactsScreen;
import com.syterix.fitmama.screens.editaccount.EditAccountScreen;
import com.syterix.fitmama.screens.login.LoginScreen;
import com.syterix.fitmama.screens.terms.TermsScreen;
import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.data.prefs.BooleanPreference;
import com.dortero.arch.data.prefs.FloatPreference;
import com.dortero.arch.data.prefs.IntPreference;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Layout(com.syterix.fitmama.R.layout.bhm_settings_view_screen)
public class SettingsScreen extends AppScreen {

    /**
     * addsTo MainModule places these bindings on top of that graph, and complete=false lets
     * dependencies it cannot resolve itself come from the parent.
     */
    @dagger.Module(addsTo = MainModule.class, injects = {SettingsView.class}, complete = false, library = true)
    public static class Module {

        // The saved state passed in at construction; provideViewState returns this same instance
        // every time.
        private SparseArray<Parcelable> mViewState;

        public Module(SparseArray<Parcelable> viewState) {
            mViewState = viewState;
        }

        @Provides
        @Singleton
        SparseArray<Parcelable> provideViewState() {
            return mViewState;
        }

    }

    @Override
    public String getMortarScopeName() {
        // The scope is named after the simple class name, so all SettingsScreen instances share
        // one scope name.
        return getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        // Builds a new Module on each call, wrapping whatever getViewState returns at that moment.
        return new Module(getViewState());
    }

    @Singleton
    public static final class Presenter extends MainPresenter<SettingsView> {

        private DataService mDataService;
        private BooleanPreference mSilenceModePref,
                mWiFiStreamingPref, mEmailUpdatesPref;

        /**
         * Its onPopupResult body is empty, so results from the error popup have no effect here.
         */
        private PopupPresenterBase mErrorPopupPresenter;

        private FloatPreference mSpeedDefaultPref;

        private Application application;


        /**
         * Each field holds the subscription from the latest call of its method so that dropView
         * can cancel it.
         */
        private Subscription mRegTokenSubscription, mLogoutSubscription, mGetProfileInfoSubscription;

        private IntPreference mWorkoutCompletes;


        /**
         * Stays null until logout first assigns it.
         */
        SharedPreferences mSharedPreferences;


        /**
         * SP_NAME is the preferences file that logout writes to, and SP_IS_SUBSCRIBE is the
         * subscription flag key that logout resets to false there.
         */
        private static final String SP_NAME = "init_sp";
        private static final String SP_IS_SUBSCRIBE = "sp_is_subscribe";

        @Inject
        protected Presenter(SparseArray<Parcelable> viewState,
                            Flow flow,
                            ActionBarOwner actionBarOwner,
                            RestClient restClient,
                            DataService dataService,
                            @SilentmodeQualifier BooleanPreference silenceModePref,
                            @WiFiStreamingQualifier BooleanPreference wiFiStreamingPref,
                            @EmailUpdatesQualifier BooleanPreference emailUpdatesPref,
                            @SpeedDefaultQualifier FloatPreference speedDefaultPref, Application application, @WorkoutCompletesQualifier IntPreference workoutCompletes) {
            // The first four arguments go to MainPresenter, and the remaining ones are stored in
            // this class.
            super(viewState, flow, actionBarOwner, restClient);
            this.mDataService = dataService;
            this.mSilenceModePref = silenceModePref;
            this.mWiFiStreamingPref = wiFiStreamingPref;
            this.mEmailUpdatesPref = emailUpdatesPref;
            this.mSpeedDefaultPref = speedDefaultPref;
            this.application = application;
            this.mWorkoutCompletes = workoutCompletes;
            mErrorPopupPresenter = new PopupPresenterBase() {
                @Override
                protected void onPopupResult(Boolean result) {

                }
            };


        }

        /**
         * sendEmails is passed unchanged to the EditAccountScreen.
         */
        public void goToAccoutScreen(boolean sendEmails) {
            getFlow().goTo(new EditAccountScreen(sendEmails));
        }

        public void goToTermsScreen() {
            getFlow().goTo(new TermsScreen());
        }

        public void goToContactsScreen() {
            getFlow().goTo(new ContactsScreen());
        }

        public void goToChangePasswordScreen() {
            getFlow().goTo(new ChangePasswordScreen());
        }



        public void getProfileInfo(EndlessObserver<Profile> callback) {

            // The profile loads on the IO scheduler, and results reach callback on the main
            // thread, so callback can update views.
            mGetProfileInfoSubscription = mDataService.getProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        }

        public void changeProfileInfo(EndlessObserver<ResponseRegToken> callback) {
            // RestClient delivers the token result to callback itself; only the returned
            // Subscription is kept, for dropView.
            mRegTokenSubscription = getRestClient().getRegToken(callback);
        }

        /**
         * The local steps run synchronously before the delete request, so the subscription flag
         * and the workout count are reset even if the deletion then fails.
         */
        public void logout() {

            mSharedPreferences = application.getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);

            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            mSharedPreferences.edit()
                    .putBoolean(SP_IS_SUBSCRIBE, false)
                    .apply();

            // Sets the completed-workout counter back to zero.
            mWorkoutCompletes.set(0);

            mLogoutSubscription = mDataService.deleteProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EndlessObserver<Boolean>() {

                        @Override
                        public void onError(Throwable e) {
                            // A failure shows a server error; on success disableButton is called
                            // whatever Boolean value deleteProfile emits, because the value is
                            // never checked.
                            getView().showServerError();
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            getView().disableButton();
                        }
                    });
        }

        public DataService getDataService() {
            return mDataService;
        }


        @Override
        public void onPopupCancel() {
            super.onPopupCancel();
        }

        @Override
        public void onPopupSuccess() {
            // Confirming the popup runs the superclass handling first and then logs out.
            super.onPopupSuccess();
            logout();
        }


        @Override
        public void dropView(SettingsView view) {

            // Each subscription is null until its method has run, hence the null checks.
            // Cancelling before super.dropView keeps later callbacks, such as those in logout that
            // call getView, from arriving after the view is dropped.
            if (mRegTokenSubscription != null) {
                mRegTokenSubscription.unsubscribe();
            }

            if (mGetProfileInfoSubscription != null) {
                mGetProfileInfoSubscription.unsubscribe();
            }

            if (mLogoutSubscription != null) {
                mLogoutSubscription.unsubscribe();
            }

            super.dropView(view);
        }

        /**
         * These getters return the injected preference objects themselves, so the view works on
         * the same stored values as the presenter.
         */
        public BooleanPreference getSilenceModePref() {
            return mSilenceModePref;
        }

        public BooleanPreference getWiFiStreamingPref() {
            return mWiFiStreamingPref;
        }

        public BooleanPreference getEmailUpdatesPref() {
            return mEmailUpdatesPref;
        }

        public FloatPreference getSpeedDefaultPref() {
            return mSpeedDefaultPref;
        }

        public void goToLoginScreen() {
            getFlow().goTo(new LoginScreen());
        }

        public PopupPresenterBase getErrorPopupPresenter() {
            return mErrorPopupPresenter;
        }
    }
}
