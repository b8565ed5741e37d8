/*
 * Defines the workout-complete screen for Flow navigation, together with its presenter. The screen
 * names its Mortar scope after its class, supplies a Dagger module that exposes its saved view
 * state, and declares SelectBodyAreaScreen as its parent. The singleton Presenter keeps
 * preferences for workout counts and the rating prompt. It loads the profile, a share image and
 * weekly statistics through DataService on subscriptions that dropView cancels. It reacts to popup
 * results by resetting the counter preference or opening the store listing, and it starts a share
 * intent for the app chosen in the social popup.
 */
package com.syterix.fitmama.screens.workoutcomplete;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.HappyApplication;
import com.syterix.fitmama.R;
import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.db.datas.Statistic;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.data.rx.EndnextObserver;
import com.syterix.fitmama.data.sp.FeedbackGoogleQualifier;
import com.syterix.fitmama.data.sp.LastClearWeekQualifier;
import com.syterix.fitmama.data.sp.WiFiStreamingQualifier;
import com.syterix.fitmama.data.sp.WorkoutCompletesQualifier;
import com.syterix.fitmama.data.sp.WorkoutCounterQualifier;
import com.syterix.fitmama.screens.information.InformationScreen;
import com.syterix.fitmama.screens.register.RegisterScreen;
import com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaScreen;
import com.syterix.fitmama.screens.settings.SettingsScreen;
import com.syterix.fitmama.social.SocialPopupPresenter;
import com.syterix.fitmama.utils.Strings;
import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.data.prefs.BooleanPreference;
import com.dortero.arch.data.prefs.IntPreference;
import com.squareup.picasso.Picasso;

import dagger.Provides;

import flow.Flow;
import flow.HasParent;
import flow.Layout;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@Layout(R.layout.bhm_workout_complete_view_layout)
public class WorkoutCompleteScreen extends AppScreen implements HasParent<SelectBodyAreaScreen> {

  @Override public String getMortarScopeName() {
    // Every instance of this screen gets the same scope name, the simple class name.
    return getClass().getSimpleName();
  }

  @Override public Object getDaggerModule() {
    // Builds a new module on each call, wrapping this screen's current view state so the presenter
    // can restore from it.
    return new Module(getViewState());
  }

  @Override public SelectBodyAreaScreen getParent() {
    // Up navigation always goes to a new SelectBodyAreaScreen.
    return new SelectBodyAreaScreen();
  }

  /**
   * complete = false lets this module rely on bindings it does not provide itself, such as Flow
   * and the preferences that the presenter's constructor needs from the graph it is added to.
   */
  @dagger.Module(
      addsTo = MainModule.class,
      injects = WorkoutCompleteView.class,
      complete = false,
      library = true
  )
  public static class Module {
    private SparseArray<Parcelable> mViewState;

    public Module(SparseArray<Parcelable> viewState) {
      mViewState = viewState;
    }

    @Provides @Singleton SparseArray<Parcelable> provideViewState() {
      return mViewState;
    }
  }

  /**
   * Singleton within this screen's graph, so the view and the screen share one presenter.
   */
  @Singleton public static final class Presenter extends MainPresenter<WorkoutCompleteView> {

    private DataService                         mDataService;
    private IntPreference                       mWorkoutCounterPref;
    private BooleanPreference                   mFeedbackGooglePref;
    private final Application mApplication;
    private BooleanPreference mWiFiStreamingPref;
    private IntPreference mWorkoutCompletes;
    private IntPreference             mLastClearWeek;
    private Picasso                   picasso;
    private Subscription mProfileSubscription;
    private Subscription mImageSubscription;
    private Subscription mWeekSubscription;
    private SocialPopupPresenter mSocialPopupPresenter;

    @Inject protected Presenter(
        SparseArray<Parcelable> viewState, Flow flow, ActionBarOwner actionBarOwner,
        RestClient restClient, DataService dataService,
        @WorkoutCounterQualifier IntPreference workoutCounterPref,
        @FeedbackGoogleQualifier BooleanPreference feedbackGooglePref, Application application,
        @WiFiStreamingQualifier BooleanPreference wiFiStreamingPref,
        @WorkoutCompletesQualifier IntPreference workoutCompletes,
        @LastClearWeekQualifier IntPreference lastClearWeek, Picasso picasso
    ) {
      super(viewState, flow, actionBarOwner, restClient);
      mDataService = dataService;
      mWorkoutCounterPref = workoutCounterPref;
      mFeedbackGooglePref = feedbackGooglePref;
      mApplication = application;
      mWiFiStreamingPref = wiFiStreamingPref;
      mWorkoutCompletes = workoutCompletes;
      mLastClearWeek = lastClearWeek;
      this.picasso = picasso;

      // A non-empty result is treated as a package name. The presenter fetches the share image and
      // sends an ACTION_SEND intent with fixed text to that package, attaching the file as a
      // stream only if it exists. An empty result does nothing.
      mSocialPopupPresenter = new SocialPopupPresenter() {

        @Override protected void onPopupResult(final String result) {
          if (!result.isEmpty()) {
            mImageSubscription = mDataService.getImage().subscribe(new Action1<File>() {
              @Override public void call(File file) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setPackage(result);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "Enjoyed getting this after my Fitmama App workout today!");
                sendIntent.setType("image/*");
                if(file.exists()) {
                  sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                }

                // NEW_TASK is needed because the activity is started from the Application context
                // rather than an Activity.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mApplication.startActivity(sendIntent);
              }
            });
          }
        }
      };
    }

    public Context getContext() {
      // Requires the Application to be a HappyApplication, or the cast throws.
      return ((HappyApplication) mApplication).getActivity();
    }

    public IntPreference getWorkoutCounterPref() {
      return mWorkoutCounterPref;
    }

    public BooleanPreference getFeedbackGooglePref() {
      return mFeedbackGooglePref;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
    // The prompt shows only while the rating has not been accepted and the counter is exactly 0.
    // Never sets the counter to 50 and Later sets it to 15, so after either one the prompt shows
    // again only once the counter is back to 0.
    if (!mFeedbackGooglePref.get() && mWorkoutCounterPref.get() == 0) {
        getView().showErrorWithMessage("Rating the app", "Do you rate the application");
      }
    }

    public BooleanPreference getWiFiStreamingPref() {
      return mWiFiStreamingPref;
    }

    public IntPreference getLastClearWeek() {
      return mLastClearWeek;
    }

    /**
     * Sharing buttons appear only after createImage emits the file; a failure is only logged, so
     * they stay hidden.
     */
    public void loadImage(String url) {
      mImageSubscription = mDataService.createImage(picasso, url).subscribe(new Action1<File>() {
        @Override public void call(File file) {
          getView().showSharingButtons();
        }
      }, DataService.READ_THROWABLE);
    }

    /**
     * Prefers the server token over the social one. With no profile, or with both tokens blank,
     * the weekly request is still made with an empty value after "Token ". A failed profile load
     * reaches the observer's onError. The subscription kept is the profile's, then the request's.
     */
    public void getWorkoutsByWeek(final EndlessObserver<Statistic> observer) {
      // The profile loads on the io scheduler and is delivered on the main thread, so onNext and
      // the statistics call it starts run there.
      mWeekSubscription = mDataService.getProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe(new EndlessObserver<Profile>() {
            @Override public void onError(Throwable e) {
              observer.onError(e);
            }

            @Override public void onNext(Profile profile) {
              // For example, a blank serverToken with socialToken "xyz" yields "Token xyz".
              String token = "";
              if (profile != null &&
                  (!Strings.isBlank(profile.socialToken) || !Strings.isBlank(profile.serverToken))) {
                if (!Strings.isBlank(profile.serverToken)) {
                token = profile.serverToken;
                } else if (!Strings.isBlank(profile.socialToken)) {
                  token = profile.socialToken;
                }
                mWeekSubscription = mDataService.getStatisticFromAllPlace(String.format("Token %s", token), "weekly", observer);
              } else {
                mWeekSubscription = mDataService.getStatisticFromAllPlace(String.format("Token %s", token), "weekly", observer);
              }
            }
          });
    }

    public IntPreference getWorkoutCompletes() {
      return mWorkoutCompletes;
    }

    @Override public void onPopupCancel() {
      super.onPopupCancel();
      // Choosing Never pushes the counter to 50, so the rating prompt stays away longer than after
      // Later.
      mWorkoutCounterPref.set(50);
    }

    @Override public void onPopupLater() {
      super.onPopupLater();
      // Choosing Later sets the counter to 15.
      mWorkoutCounterPref.set(15);
    }

    @Override public void onPopupSuccess() {
      super.onPopupSuccess();
      // Marks the app as rated before leaving, so onLoad's prompt never shows again. The store
      // listing then opens in a new task, because the context is the Application.
      mFeedbackGooglePref.set(true);
      Intent intent = new Intent(Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id=com.syterix.fitmama"))
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      mApplication.startActivity(intent);
    }

    public void goToRegisterScreen() {
      getFlow().goTo(new RegisterScreen());
    }

    public void goToInformationScreen() {
      getFlow().goTo(new InformationScreen());
    }

    public void goToSettingScreen() {
      getFlow().goTo(new SettingsScreen());
    }

    public SocialPopupPresenter getSocialPopupPresenter() {
      return mSocialPopupPresenter;
    }

    public void getProfile(final EndnextObserver<Profile> observer) {
      // Same threading as the weekly request: loaded on io, observed on the main thread. The
      // subscription is kept so dropView can cancel it.
      mProfileSubscription = mDataService.getProfile().subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(observer);
    }

    /**
     * Unsubscribes before detaching so no callback reaches a dropped view. Each subscription is
     * null-checked because any may never have started.
     */
    @Override public void dropView(WorkoutCompleteView view) {
      if (mProfileSubscription != null) {
        mProfileSubscription.unsubscribe();
      }  if (mImageSubscription != null) {
        mImageSubscription.unsubscribe();
      }
      if (mWeekSubscription != null) {
        mWeekSubscription.unsubscribe();
      }
      super.dropView(view);
    }
  }
}
