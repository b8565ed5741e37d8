/*
 * Defines the progress screen, shown with the bhm_myprogress_view_layout layout, together with its
 * singleton presenter and Dagger module. The module passes the screen's saved view state into the
 * graph. The presenter receives that state along with Flow, the REST client, the data service,
 * three int preferences and the Application. Public presenter methods start data requests and keep
 * each Subscription so dropView can cancel it. The presenter also owns two popup presenters: one
 * turns the register prompt's answer into navigation, the other shares an image with the app
 * picked in a social popup.
 */
package com.syterix.fitmama.screens.myprogress;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.HappyApplication;
import com.syterix.fitmama.R;
import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.core.popup.PopupPresenterBase;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.data.api.response.ResponseSubscriptionInfo;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.db.datas.Statistic;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.data.rx.EndnextObserver;
import com.syterix.fitmama.data.sp.LastClearWeekQualifier;
import com.syterix.fitmama.data.sp.PeriodStaticticsQualifier;
import com.syterix.fitmama.data.sp.WorkoutCompletesQualifier;
import com.syterix.fitmama.screens.login.LoginScreen;
import com.syterix.fitmama.screens.subscribe.SubscribeScreen;
import com.syterix.fitmama.social.SocialPopupPresenter;
import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.data.prefs.IntPreference;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import java.io.File;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@Layout(R.layout.bhm_myprogress_view_layout)
public class MyProgressScreen extends AppScreen{

    @Override
    public String getMortarScopeName() {
        // Every instance returns the same name, "MyProgressScreen".
        return getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        // Each call wraps the screen's current view state, which may be null, in a new Module.
        return new Module(getViewState());
    }

    @Singleton
    public static final class Presenter extends MainPresenter<MyProgressView> {

        private PopupPresenterBase mRegisterPresenter;
        /**
         * Each subscription field keeps only the most recent request of its kind, and that one is
         * what dropView cancels.
         */
        private Subscription mStatisticSubscription;
        private Subscription mGetProfileInfoSubscription;
        private Subscription mSUbscribtionInfoSubscription;
        private Subscription mImageSubscription;
        private IntPreference mPeriodStatisticsPref;
        private IntPreference mLastClearWeek;
        private IntPreference mWorkoutCompletes;
        private SocialPopupPresenter mSocialPopupPresenter;
        @Nonnull
        private DataService mDataService;
        private Application mApplication;

        @Inject
        protected Presenter(SparseArray<Parcelable> viewState,
                            Flow flow,
                            ActionBarOwner actionBarOwner,
                            RestClient restClient,
                            DataService dataService,
                            @PeriodStaticticsQualifier IntPreference period,
                            @WorkoutCompletesQualifier IntPreference completes,
                            @LastClearWeekQualifier IntPreference clearWeek,
                            Application app) {
            super(viewState, flow, actionBarOwner, restClient);
            mDataService = dataService;
            mPeriodStatisticsPref = period;
            mApplication = app;
            mWorkoutCompletes = completes;
            mLastClearWeek = clearWeek;

            // A true answer opens LoginScreen; a false answer goes back from this screen.
            mRegisterPresenter = new PopupPresenterBase() {
                @Override
                protected void onPopupResult(Boolean result) {
                if(result) onPopupRegisterSuccess();
                else onPopupRegisterCancel();
                }
            };

            // Shares the workout image with the app whose package was picked in the social popup
            mSocialPopupPresenter = new SocialPopupPresenter() {
                @Override
                protected void onPopupResult(String result) {
                // An empty package name means no app was chosen, so no image is requested.
                if(result.isEmpty()) return;
                    // No schedulers are set here, unlike getProfileInfo, so the action runs on
                    // whatever thread getImage delivers the file on.
                    mImageSubscription =  mDataService.getImage().subscribe(new Action1<File>() {
                     @Override
                     public void call(File fImageFile) {
                         Intent sendIntent = new Intent();
                         sendIntent.setAction(Intent.ACTION_SEND);
                         // setPackage limits the share to the picked app. The text is always
                         // attached but the image only when the file exists, so a missing file
                         // sends text alone.
                         sendIntent.setPackage(result);
                         sendIntent.putExtra(Intent.EXTRA_TEXT, "Enjoyed getting this after my Fitmama App workout today!");
                         sendIntent.setType("image/*");
                         if (fImageFile.exists()) {
                             sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fImageFile));
                         }
                         // The activity is started from the Application context, not an Activity,
                         // which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                         sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                         mApplication.startActivity(sendIntent);
                     }
                 });

                }
            };

        }

        private void onPopupRegisterSuccess() {
        getFlow().goTo(new LoginScreen());
        }

        private void onPopupRegisterCancel() {
            getFlow().goBack();

        }

        public PopupPresenterBase getPopupRegisterPresenter() {
            return mRegisterPresenter;
        }

        public IntPreference getPeriodStatisticsPref() {
            return mPeriodStatisticsPref;
        }

        public IntPreference getLastClearWeek() {
            return mLastClearWeek;
        }

        public IntPreference getWorkoutCompletes() {
            return mWorkoutCompletes;
        }

        /**
         * The observer receives the statistics, and the subscription is kept for dropView.
         */
        public void getStatisticFromPeriod(String token, String period, EndlessObserver<Statistic> endlessObserver) {
            mStatisticSubscription = mDataService.getStatisticFromAllPlace(token,period, endlessObserver);
        }

        public void getSubscriptionInfo(String token, EndnextObserver<ResponseSubscriptionInfo> observer) {
            mSUbscribtionInfoSubscription = mDataService.subscriptionInfo(token, observer);
        }

        /**
         * The profile is fetched on the io scheduler and delivered on the main thread, so the
         * observer may update views directly.
         */
        public void getProfileInfo(EndlessObserver<Profile> endlessObserver) {
            mGetProfileInfoSubscription = mDataService.getProfile().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(endlessObserver);
        }

        public SocialPopupPresenter getSocialPopupPresenter() {
            return mSocialPopupPresenter;
        }

    @Override
    public void onPopupSuccess() {
        getFlow().goBack();
        super.onPopupSuccess();
    }

    public void goToSubscriprionScreen() {
        getFlow().goTo(new SubscribeScreen());
    }

    @Override
    public void dropView(MyProgressView view) {
        // The base class drops the view first. Then each stored subscription is cancelled; the
        // null checks skip requests that were never started.
        super.dropView(view);
        if(mStatisticSubscription != null)
            mStatisticSubscription.unsubscribe();
        if(mGetProfileInfoSubscription !=null)
            mGetProfileInfoSubscription.unsubscribe();
        if(mSUbscribtionInfoSubscription != null)
            mSUbscribtionInfoSubscription.unsubscribe();
        if(mImageSubscription != null)
            mImageSubscription.unsubscribe();
    }

      /**
       * The cast requires the Application to be a HappyApplication. The result is whatever
       * activity that application currently holds.
       */
      public Context getContext() {
        return ((HappyApplication)mApplication).getActivity();
    }

    }

    @dagger.Module(
            complete = false,
            library = true,
            addsTo = MainModule.class,
            injects = {
                    MyProgressView.class
            }
    )
    public static class Module {

        private SparseArray<Parcelable> mViewState;

        // The view state may be null, for example when nothing has been saved.
        public Module(@Nullable SparseArray<Parcelable> viewState) {
            mViewState = viewState;
        }

        @Provides
        @Nullable
        SparseArray<Parcelable> provideViewState() {
            return mViewState;
        }
    }
}
