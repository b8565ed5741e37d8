/*
 * Defines a Flow screen that lists workouts for a chosen body area and time interval, together
 * with its Dagger module and presenter. The screen hands its area, interval and saved view state
 * to a new Module, whose providers feed the Presenter constructor. On load the presenter registers
 * on the Otto bus and fetches the profile off the main thread. Once the profile arrives, execute
 * polls every 500 ms until no exercise upload is running, then requests workouts and gives the
 * view a SelectWorkoutAdapter. Taps on a workout come back through mCallback, and dropView undoes
 * the bus registration, the polling and the subscriptions.
 */
package com.syterix.fitmama.screens.selectworkout;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.core.bus.InternetAvailableReloadDataEvent;
import com.syterix.fitmama.core.bus.UnavailableWiFiStreamingResponseEvent;
import com.syterix.fitmama.core.popup.PopupData;
import com.syterix.fitmama.core.popup.PopupPresenterBase;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.UploadingContent;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.db.datas.Workout;
import com.syterix.fitmama.data.rx.EndnextObserver;
import com.syterix.fitmama.screens.login.LoginScreen;
import com.syterix.fitmama.screens.subscribe.SubscribeScreen;
import com.syterix.fitmama.screens.workout.WorkoutScreen;
import com.syterix.fitmama.types.EBodyAreaTypes;
import com.syterix.fitmama.types.ETimeIntervalTypes;
import com.syterix.fitmama.utils.TimestampTools;
import com.dortero.arch.core.android.ActionBarOwner;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/** Screen for choosing a workout by body area and time interval. */
@Layout(value = R.layout.bhm_select_workout_view_layout)
public class SelectWorkoutScreen extends AppScreen {

    @Nonnull
    private EBodyAreaTypes mBodyArea;
    @Nonnull
    private ETimeIntervalTypes mInterval;

    public SelectWorkoutScreen(@Nonnull EBodyAreaTypes bodyarea, @Nonnull ETimeIntervalTypes interval) {
        mBodyArea = bodyarea;
        mInterval = interval;
    }

    @Override
    public String getMortarScopeName() {
        // The scope name depends only on the class, not on the area or interval chosen.
        return getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        // A fresh Module is built on each call, capturing the current area, interval and view
        // state, which may be null.
        return new Module(mBodyArea, mInterval, getViewState());
    }

    /**
     * complete = false because Flow, ActionBarOwner, RestClient, DataService, Bus and
     * UploadingContent are not provided here and must come from the MainModule graph this module
     * is added to.
     */
    @dagger.Module(addsTo = MainModule.class, injects = {SelectWorkoutView.class}, includes = {}, complete = false,
            library = true)
    public static class Module {

        @Nonnull
        private EBodyAreaTypes mBodyArea;
        @Nonnull
        private ETimeIntervalTypes mInterval;
        private SparseArray<Parcelable> mViewState;

        public Module(@Nonnull EBodyAreaTypes area, @Nonnull ETimeIntervalTypes interval, @Nullable SparseArray<Parcelable> viewState) {
            mBodyArea = area;
            mInterval = interval;
            mViewState = viewState;
        }

        @Provides
        @Nullable
        SparseArray<Parcelable> provideViewState() {
            return mViewState;
        }

        @Provides
        @Nonnull
        EBodyAreaTypes provideAreaTypes() {
            return mBodyArea;
        }

        @Provides
        @Nonnull
        ETimeIntervalTypes provideTimeIntervalTypes() {
            return mInterval;
        }
    }

    /** Presenter of screen: Select workout. */
    @Singleton
    public static final class Presenter extends MainPresenter<SelectWorkoutView> {

        @Nonnull
        private final EBodyAreaTypes mBodyArea;
        @Nonnull
        private final ETimeIntervalTypes mInterval;
        @Nonnull
        private final DataService mDataService;
        @Nonnull
        private final Bus mBus;

        /**
         * Subscriptions are kept so dropView can cancel them; loadProfile also cancels
         * mSubscriptionProfile before it starts a new request.
         */
        @Nullable
        private Subscription mSubscriptionProfile;
        @Nullable
        private Subscription mSubscriptionWorkouts;
        @Nullable
        private Subscription mSubscriptionSubscribe;

        @Nullable
        private Profile mProfile;
        @Nullable
        private List<Workout> mWorkouts;

        private boolean mWiFiStreamingError;
        private boolean mUnavailableInternetError;

        @Nonnull
        private UploadingContent mUploadingContent;

        private PopupPresenterBase mRegisterPopupPresenter;

        /**
         * Holds the last retry created by execute, or null once stop has cleared it.
         */
        private Runnable mRunnable;

        @Inject
        protected Presenter(EBodyAreaTypes bodyarea, ETimeIntervalTypes interval, SparseArray<Parcelable> viewState, Flow flow, ActionBarOwner actionBarOwner, RestClient restClient, DataService dataService, Bus bus, UploadingContent uploadingContent) {
            super(viewState, flow, actionBarOwner, restClient);

            mBodyArea = bodyarea;
            mInterval = interval;
            mDataService = dataService;
            mBus = bus;
            mUploadingContent = uploadingContent;
            // The register popup acts only on an explicit true result; false and null results are
            // ignored.
            mRegisterPopupPresenter = new PopupPresenterBase(){

                @Override
                protected void onPopupResult(Boolean result) {
                    if(result != null && result){
                        onRegisterPopupSuccess();
                    }
                }
            };
        }

        private void onRegisterPopupSuccess(){
            // Reached only after a true result from the register popup.
            getFlow().goTo(new LoginScreen());
        }

        public UploadingContent getUploadingContent(){
            return mUploadingContent;
        }

        @Override
        protected void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            // Register on the bus
            mBus.register(this);
            // запрос профайла
            loadProfile();
        }

        private void loadProfile(){
            getView().mWaitView.setVisibility(View.VISIBLE);
            // The profile is fetched on the io scheduler and delivered on the main thread, because
            // execute touches the view. An earlier request still pending is cancelled.
            if (mSubscriptionProfile != null) {
                mSubscriptionProfile.unsubscribe();
            }
            mSubscriptionProfile = mDataService.getProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Profile>() {
                        @Override
                        public void call(Profile profile) {
                            mProfile = profile;
                            // Every profile emission, null included, triggers execute, so
                            // reloading the profile also reloads the workouts.
                            execute();
                        }
                    });
        }

        private void stop() {
            // Once the view is gone nothing is removed, and the runnable stays stored until a
            // later stop runs with a view.
            if (mRunnable != null && getView() != null) {
                getView().removeCallbacks(mRunnable);
                mRunnable = null;
            }
        }

        // Waits until exercise uploading has finished, then loads the workouts
        private void execute() {
            if (!mUploadingContent.isUploadingExercise()) {
                stop();
                loadWorkouts();
            } else {
                // Example: if an upload is running at 0 ms, execute reruns at about 500 ms, 1000
                // ms and so on until isUploadingExercise turns false. stop first removes any
                // earlier post, so only one retry is queued at a time.
                stop();
                mRunnable = new Runnable() {
                    @Override
                    public void run() {execute();}
                };
                // Without a view the runnable is stored but not posted, so polling ends until
                // execute is called again.
                if (getView() != null) {
                    getView().postDelayed(mRunnable, 500);
                }
            }
        }

        private void loadWorkouts(){
            // Without a profile the request is made with a null token.
            String serverToken = mProfile == null? null : mProfile.serverToken;
            // The area and interval enums are sent as their value() codes, and the resulting
            // subscription is kept so dropView can cancel it.
            mSubscriptionWorkouts = mDataService.getWorkouts(serverToken, mBodyArea.value(), mInterval.value(), new EndnextObserver<List<Workout>>() {
                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                }

                @Override
                public void onNext(List<Workout> workouts) {
                    // A null list leaves mWorkouts and the current adapter unchanged.
                    if (workouts == null) {
                        Timber.d(String.format("RequestWorkouts coutn: null"));
                    } else {
                        Timber.d(String.format("RequestWorkouts coutn: %d", workouts.size()));
                        mWorkouts = workouts;
                        if(getView() != null){
                            long currenMoment = TimestampTools.getTimestampOfCurrentMoment();
                            // isLocked is true only when a profile exists and its timeStamp is
                            // still ahead of now; e.g. a timeStamp of 2000 with now at 1500 gives
                            // true, and no profile gives false.
                            boolean isLocked = mProfile != null && currenMoment < mProfile.timeStamp;
                            // Every non-null result builds a new adapter against the view's
                            // context and replaces the previous one.
                            SelectWorkoutAdapter adapter = new SelectWorkoutAdapter(getView().getContext(), isLocked, mWorkouts, mDataService, mCallback);
                            getView().setAdapter(adapter);
                        }
                    }
                }
            });
        }

        @Override
        public void onPopupSuccess() {
            getFlow().goTo(new SubscribeScreen());
        }

        @Override
        public void onPopupCancel() {
            //nothing
        }

        @Override
        public void dropView(SelectWorkoutView view) {
            // A pending retry is cancelled while the view is still held. Pairs with the
            // registration in onLoad, so bus events stop reaching the presenter once its view is
            // dropped.
            stop();
            super.dropView(view);
            // $.Unreg on the bus
            mBus.unregister(this);
            // $.Unsob from profile
            if (mSubscriptionProfile != null) {
                mSubscriptionProfile.unsubscribe();
                // Nulling the field means the next loadProfile finds nothing to cancel.
                mSubscriptionProfile = null;
            }
            // $.Unsob from workouts
            if (mSubscriptionWorkouts != null) {
                mSubscriptionWorkouts.unsubscribe();
                mSubscriptionWorkouts = null;
            }
            // $.Unsob from subscribe
            if (mSubscriptionSubscribe != null) {
                mSubscriptionSubscribe.unsubscribe();
                mSubscriptionSubscribe = null;
            }
        }

        /**
         * Receives workout taps from the adapter; the flag decides between opening the workout and
         * showing a popup.
         */
        SelectWorkoutAdapter.Callback mCallback = new SelectWorkoutAdapter.Callback() {
            @Override
            public void choiceWorkout(@Nonnull Workout workout, boolean isLocked) {
                // A true flag opens the workout directly. Otherwise a user without a profile gets
                // the register popup, whose true result leads to LoginScreen, and a user with a
                // profile gets MainPresenter's popup.
                if(isLocked){
                    getFlow().goTo(new WorkoutScreen(workout));
                }else{
                    if(mProfile == null){
                        getRegisterPopupPresenter().show(new PopupData());
                    }else{
                        getPopupPresenter().show(new PopupData());
                    }
                }
            }
        };

        @Subscribe public void handleUnavailableWiFiStreamingResponseEvent(UnavailableWiFiStreamingResponseEvent event) {
            Timber.d("SelectWorkoutScreen. CATCH responce UnavailableWiFiStreamingResponseEvent!");
            // Only the flag is set here; the workout list is not reloaded.
            mWiFiStreamingError = true;
        }

        @Subscribe public void handleReloadDataEvent(InternetAvailableReloadDataEvent event) {
            Timber.d("WorkoutScreen. CATCH LostInternetConnectionEvent!");
            // A non-null reload event restarts the whole chain: profile, then upload wait, then
            // workouts.
            if(event != null){
                loadProfile();
            }
        }

        public PopupPresenterBase getRegisterPopupPresenter() {
            return mRegisterPopupPresenter;
        }
    }



}
