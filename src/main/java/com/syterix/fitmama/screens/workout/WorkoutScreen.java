/*
 * Defines a navigation screen that plays one workout. The screen object holds the Workout and
 * builds a Dagger module that exposes it, along with any saved view state, to a screen-scoped
 * Presenter. After the view loads, the presenter fetches the profile, then the workout's
 * exercises, and hands them to a ScriptPlayer whose callback drives audio, images, paging and the
 * title. When the script finishes, weekly counters are updated and a report is posted or saved
 * before moving to the completion screen. Connectivity events on the Otto bus pause playback and
 * block next and previous, and presenter state round-trips through a Bundle.
 */
package com.syterix.fitmama.screens.workout;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.core.bus.InternetAvailableReloadDataEvent;
import com.syterix.fitmama.core.bus.UnavailableInternetConnectionResponseEvent;
import com.syterix.fitmama.core.bus.UnavailableInternetConnectionWarningEvent;
import com.syterix.fitmama.core.bus.UnavailableWiFiStreamingResponseEvent;
import com.syterix.fitmama.core.bus.UnavailableWiFiStreamingWarningEvent;
import com.syterix.fitmama.core.popup.PopupData;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.data.db.datas.Exercise;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.db.datas.Step;
import com.syterix.fitmama.data.db.datas.Workout;
import com.syterix.fitmama.data.fs.FileStorageService;
import com.syterix.fitmama.data.rx.EndnextObserver;
import com.syterix.fitmama.data.sp.LastClearWeekQualifier;
import com.syterix.fitmama.data.sp.SilentmodeQualifier;
import com.syterix.fitmama.data.sp.SpeedDefaultQualifier;
import com.syterix.fitmama.data.sp.WorkoutCompletesQualifier;
import com.syterix.fitmama.data.sp.WorkoutCounterQualifier;
import com.syterix.fitmama.screens.details.DetailsScreen;
import com.syterix.fitmama.screens.workoutcomplete.WorkoutCompleteScreen;
import com.syterix.fitmama.types.ESpeedTypes;
import com.syterix.fitmama.utils.InternetTools;
import com.syterix.fitmama.utils.TimestampTools;
import com.google.gson.internal.LinkedTreeMap;
import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.data.prefs.BooleanPreference;
import com.dortero.arch.data.prefs.FloatPreference;
import com.dortero.arch.data.prefs.IntPreference;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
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

/**
 * Carries the workout to play, and the layout annotation picks the view inflated for this screen.
 */
@Layout(R.layout.bhm_workout_view_layout)
public class WorkoutScreen extends AppScreen{

    @Nonnull
    private Workout mWorkout;

    public WorkoutScreen(@Nonnull Workout workout){
        mWorkout = workout;
    }

    /**
     * The scope name comes from the class alone, so every WorkoutScreen uses "WorkoutScreen"
     * whatever workout it carries.
     */
    @Override
    public String getMortarScopeName() {
        return getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        return new Module(mWorkout, getViewState());
    }


    /**
     * Screen-scoped presenter that owns the playback state. mScriptPlayer exists only after
     * onLoad, so methods that use it, such as play, next or getTimeExecution, assume the view has
     * loaded.
     */
    @Singleton
    public static final class Presenter extends MainPresenter<WorkoutView> {
        /**
         * Shared preferences file read by isSubscribe; nothing in this class writes to it.
         */
        private static final String SP_NAME = "init_sp";
        private static final String SP_IS_SUBSCRIBE = "sp_is_subscribe";

        /**
         * Bundle keys used by both getSaveInstanceState and restoreSaveInstanceState, so both
         * sides must use the same strings.
         */
        private static String BF_WORKOUT_STATE = "WorkoutScreen.Presenter.Workout.State";
        private static String BF_PROFILE_STATE = "WorkoutScreen.Presenter.Profile.State";
        private static String BF_SCRIPT_STATE = "WorkoutScreen.Presenter.Script.State";
        private static String BF_STARTTIME_STATE = "WorkoutScreen.Presenter.StartTime.State";
        private static String BF_EXERCISESKEY_STATE = "WorkoutScreen.ExercisesKeys.State";
        private static String BF_EXERCISES_STATE = "WorkoutScreen.Exercises.State";


        @Nonnull
        private final FloatPreference mSpeedDefaultPref;
        @Nonnull
        private final BooleanPreference mSilentModePref;
        @Nonnull
        private final DataService mDataService;
        @Nonnull
        private final AudioManager mAudioManager;
        @Nonnull
        private final Application mContext;
        @Nonnull
        private final FileStorageService mFileStorageService;
        @Nonnull
        private final Bus mBus;
        @Nonnull
        private final IntPreference mWorkoutCounterPref;

        /**
         * Weekly completion count and the week number it belongs to, updated together in the
         * script's finish callback.
         */
        private IntPreference mWorkoutCompletes;
        private IntPreference mLastClearWeek;

        @Nonnull
        private Workout mWorkout;
        /**
         * Null until the profile request returns, and its presence decides whether finish posts a
         * report.
         */
        @Nullable
        private Profile mProfile;
        /**
         * Each pending request is kept so that a repeated request or dropView can cancel it.
         */
        @Nullable
        private Subscription mSubscriptionProfile;
        @Nullable
        private Subscription mSubscriptionExercises;
        @Nullable
        private Subscription mSubscriptionImage;
        @Nullable
        private Subscription mSubscriptionPostReport;
        @Nullable
        private Subscription mSubscriptionSaveReport;

        private Subscription mInfoSubscription;

        /**
         * Set by bus events. While either flag is true, next and previous re-post a warning
         * instead of moving, with the internet error checked first.
         */
        private boolean mInternetError;
        private boolean mWiFiStreamingError;

        private SharedPreferences mSharedPreferences;

        /**
         * Zero means playback has never started. play sets it only once, so the report's start
         * time is the first play, not the latest resume.
         */
        private long mTimeStart = 0;

        /**
         * Exercises keyed by id. Page order and the saved key array both follow this map's
         * iteration order.
         */
        @Nonnull
        private LinkedHashMap<Long, Exercise> mExercises;

        @Nonnull
        private WorkoutMediaPlayer mMediaPlayer;
        @Nonnull
        private ScriptPlayer mScriptPlayer;
        /**
         * Receives ScriptPlayer events and forwards them to the media player, the image loader or
         * the view. View calls are skipped when no view is attached.
         */
        @Nonnull
        private ScriptPlayer.Callback mScriptPlayerCallback = new ScriptPlayer.Callback() {
            @Override
            public void setAudio(String filepath) {
                mMediaPlayer.playAudio(filepath);
            }

            @Override
            public void setImage(String filepath) {
                showImage(filepath);
            }

            @Override
            public void finish() {
                // Each finished workout lowers the workout counter by one.
                int counter = mWorkoutCounterPref.get();
                mWorkoutCounterPref.set(--counter);
                Calendar calendar = Calendar.getInstance();
                // Weeks start on Sunday, so WEEK_OF_YEAR changes on Sunday. For example, a stored
                // week 10 with 3 completions, finished in week 11, resets to 0, stores 11 and then
                // counts 1.
                calendar.setFirstDayOfWeek(Calendar.SUNDAY);
                // Reset the weekly completion counter when a new week begins
                if (mLastClearWeek.get() != calendar.get(Calendar.WEEK_OF_YEAR)) {
                    mWorkoutCompletes.set(0);
                    mLastClearWeek.set(calendar.get(Calendar.WEEK_OF_YEAR));
                }
                mWorkoutCompletes.set(mWorkoutCompletes.get() + 1);
                // Stops audio and the script before the report or navigation starts.
                pause();
                // Only a loaded profile leads to a report; without one, the completion screen
                // opens directly.
                if(mProfile != null){
                    postReport();
                }else{
                    goToNextScreen();
                }
            }

            @Override
            public void setTitle(String title) {
                Presenter.this.setTitle(title);
            }

            @Override
            public void nextPage() {
                if(getViewInterface() != null){
                    getViewInterface().nextPage();
                }

            }

            @Override
            public void previousPage() {
                if(getViewInterface() != null){
                    getViewInterface().previousPage();
                }
            }

            @Override
            public void showSkip(boolean show) {
                if(getViewInterface() != null) {
                    getViewInterface().setSkipVisible(show);
                }
            }

            @Override
            public void setRunOffTime(float runOffTimeExecution, float scenarioTime) {
                if(getViewInterface() != null){
                    getViewInterface().setRunOffTime(runOffTimeExecution, scenarioTime);
                }
            }

            @Override
            public void resetWheel(){
                if(getViewInterface() != null){
                    getViewInterface().resetWheel();
                }
            }

            @Nonnull
            @Override
            public ESpeedTypes getSpeedTypes() {
                // Falls back to NORMAL speed when no view is attached, so the player always gets a
                // non-null value.
                return getViewInterface() != null ? getViewInterface().getSpeedTypes() : ESpeedTypes.NORMAL;
            }

        };

        @Inject
        protected Presenter(Workout workout,
                            SparseArray<Parcelable> viewState,
                            Flow flow,
                            ActionBarOwner actionBarOwner,
                            RestClient restClient,
                            DataService dataService,
                            AudioManager audioManager,
                            @SilentmodeQualifier BooleanPreference silentModePref,
                            @SpeedDefaultQualifier FloatPreference speedDefaultPref,
                            Application context,
                            FileStorageService fileStorageService,
                            Bus bus,
                            @WorkoutCounterQualifier IntPreference workoutCounterPref,
                            @LastClearWeekQualifier IntPreference lastClearWeek,
                            @WorkoutCompletesQualifier IntPreference workoutCompletes) {
            // The view state, navigation, action bar and REST client go to MainPresenter, and the
            // rest are kept here.
            super(viewState, flow, actionBarOwner, restClient);

            mBus = bus;
            mWorkout = workout;
            mContext = context;
            mDataService = dataService;
            mAudioManager = audioManager;
            mSilentModePref = silentModePref;
            mSpeedDefaultPref = speedDefaultPref;
            mFileStorageService = fileStorageService;
            mWorkoutCounterPref = workoutCounterPref;
            mWorkoutCompletes = workoutCompletes;
            mLastClearWeek = lastClearWeek;

            Timber.d(String.format("Prepare workout: %s", mWorkout.toString()));

            // The media player needs only the data service, so it is created here. The
            // ScriptPlayer waits for onLoad because it needs the view.
            mMediaPlayer = new WorkoutMediaPlayer(mDataService);
        }

        @Override
        protected void onSave(Bundle outState) {
            // Playback is paused before state is written, so saving also stops audio.
            pause();
            super.onSave(outState);
            Timber.d("WorkoutView: onSave()");
        }

        @Override
        protected void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);

            // Preferences and the script player are set up on each load, since the player is bound
            // to the current view.
            mSharedPreferences = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

            mScriptPlayer = new ScriptPlayer(getView(), mFileStorageService, mScriptPlayerCallback);

            setTitle(mWorkout.name);

            // Registering before the online check below lets this presenter's own handler receive
            // the warning it posts.
            mBus.register(this);

            if(hasSavedViewState()){
                Timber.d("WorkoutView: restore()");
                // Saved state whose second entry is a Gson LinkedTreeMap is not restored. The data
                // is loaded afresh instead, just as when there is no saved state.
                Object object = getViewState().valueAt(1);
                if(object instanceof LinkedTreeMap){
                    Timber.d("WorkoutView: load()");
                    loadProfile();
                }else{
                    restoreViewState();
                }
            }else{
                Timber.d("WorkoutView: load()");
                loadProfile();
            }


            // When offline, the posted warning reaches handleUnavalableInternetConnectionEvent,
            // which pauses playback and sets the internet error flag.
            if(!InternetTools.isOnline(mContext.getBaseContext())) {
                mBus.post(new UnavailableInternetConnectionWarningEvent(true));
            }
        }

        /**
         * First step of loading: fetches the profile on an I/O thread, then continues with
         * loadExercises on the main thread. Any earlier request is cancelled so that only one
         * chain runs.
         */
        private void loadProfile(){
            if(mSubscriptionProfile != null){
                mSubscriptionProfile.unsubscribe();
                mSubscriptionProfile = null;
            }

            mSubscriptionProfile = mDataService.getProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Profile>() {
                        @Override
                        public void call(Profile profile) {
                            mProfile = profile;
                            loadExercises();
                        }
                    });

        }

        private void loadExercises(){
            // Warm-up ids are added before regular ids, so the request lists warm-ups first.
            List<Long> ids = new ArrayList<>(mWorkout.warmUps.size() + mWorkout.regulars.size());
            ids.addAll(mWorkout.warmUps);
            ids.addAll(mWorkout.regulars);

            if(mSubscriptionExercises != null){
                mSubscriptionExercises.unsubscribe();
                mSubscriptionExercises = null;
            }

            mSubscriptionExercises = mDataService.getExercisesByListId(mProfile != null ? mProfile.serverToken : null, ids, new EndnextObserver<LinkedHashMap<Long, Exercise>>() {
                @Override
                public void onNext(LinkedHashMap<Long, Exercise> exercises) {
                    // A null result is ignored and leaves the view unchanged.
                    if(exercises != null){
                        mExercises = exercises;
                        getViewInterface().setPageCount(getPageCount());
                        // The exercises are handed over before content loading starts. A non-map
                        // saved state is then applied on top of the fresh data.
                        mScriptPlayer.setExercises(exercises);

                        mScriptPlayer.startUploadingContent();

                        if(hasSavedViewState()){
                            Object object = getViewState().valueAt(1);
                            if(!(object instanceof LinkedTreeMap)){
                                Timber.d("WorkoutView: restoreViewState()");
                                restoreViewState();
                            }
                        }

                        if(getViewInterface() != null)
                            getViewInterface().hideShadow();
                    }
                }
            });
        }


        public void goToDetailsScreen(){
            // Pauses even when there is no current step, in which case the screen stays where it
            // is.
            pause();
            Step step = mScriptPlayer.getCurrentStep();
            if(step != null){
                getFlow().goTo(new DetailsScreen(step.instructions, step.rightwrong));
            }
        }

        @Nonnull
        public Workout getWorkout(){
            return mWorkout;
        }

        public boolean isSubscribe(){
            // Defaults to false when the flag was never stored.
            return mSharedPreferences.getBoolean(SP_IS_SUBSCRIBE, false);
        }

        public float getTimeExecution(){
            return mScriptPlayer.getTotalTimeExecution();
        }

        private int getPageCount(){
            // Counts one page per step across all exercises. Two exercises with 3 and 4 steps give
            // 7 pages, and the count is 0 before exercises load.
            int counter = 0;
            if(mExercises != null){
                for(long key : mExercises.keySet())
                    counter += mExercises.get(key).steps.size();
            }
            return counter;
        }

        @Nonnull
        public AudioManager getAudioManager(){
            return mAudioManager;
        }

        private void showImage(String filepath){
            // A null path shows the Wi-Fi streaming warning popup. Closing it either way goes
            // back, through onPopupSuccess or onPopupCancel.
            if(filepath == null){
                String title = mContext.getResources().getString(R.string.fiwi_streaming_warning_title);
                String message = mContext.getResources().getString(R.string.fiwi_streaming_warning_message);
                getPopupPresenter().show(new PopupData(title, message));
            }else {
                // A newer image request cancels the previous one, so a slow earlier lookup cannot
                // overwrite the current image.
                if(mSubscriptionImage != null){
                    mSubscriptionImage.unsubscribe();
                    mSubscriptionImage = null;
                }

                mSubscriptionImage = mDataService.getPathFileFromFileStorage(filepath, new EndnextObserver<FileStorageService.FileStorageResponse>(){
                    @Override
                    public void onNext(FileStorageService.FileStorageResponse response) {
                        if(response != null && response.getPath() != null) {
                            if(getViewInterface() != null){
                                getViewInterface().setImage(response.getPath());
                            }
                        }
                    }
                });
            }

        }

        /**
         * Returns true when a problem blocks navigation and re-posts that problem's warning. The
         * internet error wins over the Wi-Fi error, and false means there is no problem.
         */
        public boolean verifyOnProblem(){
            boolean result = true;
            if(mInternetError) {
                mBus.post(new UnavailableInternetConnectionWarningEvent(true));
            }else if(mWiFiStreamingError){
                mBus.post(new UnavailableWiFiStreamingWarningEvent());
            }else{
                result = false;
            }

            return result;
        }

        public void play(){
            if(mTimeStart == 0){
                mTimeStart = TimestampTools.getTimestampOfCurrentMoment();
            }
            mScriptPlayer.play();
            getViewInterface().play();
        }

        public void pause(){
            // Works without an attached view, which is why it is called from the save, drop,
            // finish, details and error paths.
            mMediaPlayer.dropPlayer();
            mScriptPlayer.pause();
            if(getViewInterface() != null)
                getViewInterface().pause();
        }

        public void previous(){
            if(!verifyOnProblem()) {
                mScriptPlayer.previous();
            }
        }

        public void next(){
            if(!verifyOnProblem()) {
                mScriptPlayer.next();
            }
        }

        public void setTitle(String title){
            // Only the title varies; the other Config values are fixed for this screen.
            getActionBarOwner().setConfig(new ActionBarOwner.Config(
                    true,
                    true,
                    false,
                    0,
                    title,
                    null));
        }

        public BooleanPreference getSilentModePref(){
            return mSilentModePref;
        }

        public FloatPreference getSpeedDefaultPref(){
            return mSpeedDefaultPref;
        }

        /**
         * Reaches the attached WorkoutView through its IWorkoutView interface; callers check for
         * null when no view may be attached.
         */
        private IWorkoutView getViewInterface(){
            return getView();
        }

        /**
         * Both popup outcomes leave the screen; the popup this class shows itself is the streaming
         * warning from showImage.
         */
        @Override
        public void onPopupSuccess() {
            super.onPopupSuccess();
            getFlow().goBack();
        }

        @Override
        public void onPopupCancel() {
            super.onPopupCancel();
            getFlow().goBack();
        }

        @Override
        public void dropView(WorkoutView workoutView) {
            // Tears down everything the presenter started: playback, bus registration and each
            // pending request, so that no callback reaches the detached view.
            super.dropView(workoutView);
            pause();
            mBus.unregister(this);
            if(mSubscriptionProfile != null){
                mSubscriptionProfile.unsubscribe();
                mSubscriptionProfile = null;
            }

            if(mSubscriptionExercises != null){
                mSubscriptionExercises.unsubscribe();
                mSubscriptionExercises = null;
            }

            if(mSubscriptionImage != null){
                mSubscriptionImage.unsubscribe();
                mSubscriptionImage = null;
            }

            if(mSubscriptionPostReport != null){
                mSubscriptionPostReport.unsubscribe();
                mSubscriptionPostReport = null;
            }

            if(mSubscriptionSaveReport != null){
                mSubscriptionSaveReport.unsubscribe();
                mSubscriptionSaveReport = null;
            }

            mMediaPlayer.dropPlayer();
        }

        private void postReport(){
            // Posts the report first. A null or false result falls back to saving it through
            // saveReport, and either path ends at the completion screen.
            if(mSubscriptionPostReport != null){
                mSubscriptionPostReport.unsubscribe();
                mSubscriptionPostReport = null;
            }

            mSubscriptionPostReport = mDataService.postReport(
                    mWorkout._id,
                    mTimeStart,
                    TimestampTools.getTimestampOfCurrentMoment(),
                    mScriptPlayer.getSkippedExercises(),
                    new EndnextObserver<Boolean>(){

                        @Override
                        public void onNext(Boolean result) {
                            if(result == null || !result){
                                if(mSubscriptionSaveReport != null){
                                    mSubscriptionSaveReport.unsubscribe();
                                    mSubscriptionSaveReport = null;
                                }

                                // The fallback takes a fresh end timestamp, so it may differ
                                // slightly from the posted one, and the save result itself is not
                                // checked.
                                mSubscriptionSaveReport = mDataService.saveReport(
                                        mWorkout._id,
                                        mTimeStart,
                                        TimestampTools.getTimestampOfCurrentMoment(),
                                        mScriptPlayer.getSkippedExercises(),
                                        new EndnextObserver<Boolean>(){
                                            @Override
                                            public void onNext(Boolean aBoolean) {
                                                goToNextScreen();
                                            }
                                        });
                            }else{
                                goToNextScreen();
                            }
                        }
                    });
        }

        private void goToNextScreen(){
            getFlow().goTo(new WorkoutCompleteScreen());
        }

        @Subscribe
        public void handleUnavalableInternetConnectionEvent(@Nullable UnavailableInternetConnectionWarningEvent event) {
            Timber.d("WorkoutScreen. CATCH LostInternetConnectionEvent!");
            // A null event is ignored. A connected event also clears the Wi-Fi error, and the
            // internet flag mirrors the event either way.
            if (event != null) {
                if(event.getIsnotConnected()){
                    pause();
                }else{
                    mWiFiStreamingError = false;
                }
                mInternetError = event.getIsnotConnected();
            }
        }


        @Subscribe
        public void handleUnavailableWiFiStreamingEvent(@Nullable UnavailableWiFiStreamingWarningEvent event) {
            Timber.d("WorkoutScreen. CATCH UnavailableWiFiStreamingEvent");
            // This flag is cleared only when a connected internet event arrives.
            mWiFiStreamingError = true;
            pause();
        }

        @Subscribe
        public void handleUnavailableInternetConnectionResponseEvent(@Nullable UnavailableInternetConnectionResponseEvent event) {
        }

        @Subscribe
        public void handleUnavailableWiFiStreamingResponseEvent(@Nullable UnavailableWiFiStreamingResponseEvent event) {
        }

        /**
         * Restores saved state if it is not in map form; with no saved state, or one in map form,
         * everything is loaded from scratch.
         */
        @Subscribe
        public void handleReloadDataEvent(@Nullable InternetAvailableReloadDataEvent event) {
            Timber.d("WorkoutScreen. CATCH LostInternetConnectionEvent!");
            if(hasSavedViewState()) {
                Object object = getViewState().valueAt(1);
                if (!(object instanceof LinkedTreeMap)) {
                    Timber.d("WorkoutView: restoreViewState()");
                    restoreViewState();
                } else {
                    Timber.d("WorkoutView: load()");
                    loadProfile();
                }
            }else{
                Timber.d("WorkoutView: load()");
                loadProfile();
            }
        }



        public Bundle getSaveInstanceState(){
            Timber.d("WorkoutView: getSaveInstanceState()");
            Bundle bundle = new Bundle();
            // Profile and exercises are stored only when loaded, while the start time and script
            // state are always written.
            if(mWorkout != null){
                bundle.putParcelable(BF_WORKOUT_STATE, mWorkout);
            }

            if(mProfile != null){
                bundle.putParcelable(BF_PROFILE_STATE, mProfile);
            }

            if(mExercises != null){
                bundle.putBundle(BF_EXERCISES_STATE, extractBundleFromExercises());
            }

            bundle.putLong(BF_STARTTIME_STATE, mTimeStart);
            bundle.putBundle(BF_SCRIPT_STATE, mScriptPlayer.storeSaveInstanceState());

            return bundle;
        }


        public void restoreSaveInstanceState(Bundle bundle){
            Timber.d("WorkoutView: restoreScriptPlayer()");
            // Each part is optional. A missing exercises entry keeps the current map, and a
            // missing start time reads as 0, so the next play restarts the timer.
            if(bundle.containsKey(BF_WORKOUT_STATE)){
                mWorkout = bundle.getParcelable(BF_WORKOUT_STATE);
            }

            if(bundle.containsKey(BF_PROFILE_STATE)){
                mProfile = bundle.getParcelable(BF_PROFILE_STATE);
            }

            if(bundle.containsKey(BF_EXERCISES_STATE)){
                restoreExercisesFromBundle(bundle.getBundle(BF_EXERCISES_STATE));
            }
            // The page count is set after the exercises are restored, so it reflects the restored
            // map.
            getViewInterface().setPageCount(getPageCount());

            mTimeStart = bundle.getLong(BF_STARTTIME_STATE);

            // The script state is restored before the player gets the exercises and starts loading
            // content.
            mScriptPlayer.restoreSaveInstanceState(bundle.getBundle(BF_SCRIPT_STATE));
            mScriptPlayer.setExercises(mExercises);
            mScriptPlayer.startUploadingContent();

            if(getViewInterface() != null) {
                getViewInterface().hideShadow();
            }
        }

        private Bundle extractBundleFromExercises(){
            // Stores each exercise under its id as a string, plus a key array in map order. Ids 5
            // then 2 give keys [5, 2] and entries "5" and "2".
            int counter = 0;
            Bundle bundle = new Bundle();

            long[] keys = new long[mExercises.size()];
            for(long key : mExercises.keySet()){
                keys[counter++] = key;
                bundle.putParcelable(String.valueOf(key), mExercises.get(key));
            }
            bundle.putLongArray(BF_EXERCISESKEY_STATE, keys);

            return bundle;
        }


        private void restoreExercisesFromBundle(Bundle bundle){
            // Rebuilds the map in key-array order, so the page order matches the order at save
            // time.
            long[] keys = bundle.getLongArray(BF_EXERCISESKEY_STATE);
            mExercises = new LinkedHashMap<>(keys.length);
            for (long key : keys){
                mExercises.put(key, bundle.<Exercise>getParcelable(String.valueOf(key)));
            }
        }

    }



    /**
     * Incomplete library module added to MainModule's graph. It supplies only the workout and view
     * state, and the presenter's other dependencies come from the parent.
     */
    @dagger.Module(
            injects = {
                    WorkoutView.class
            },
            addsTo = MainModule.class,
            library = true, complete = false
    )
    public static class Module {
        @Nonnull
        private Workout mWorkout;

        // May be null, as the constructor allows.
        private SparseArray<Parcelable> mViewState;

        public Module(@Nonnull Workout workout, @Nullable SparseArray<Parcelable> viewState) {
            mWorkout = workout;
            mViewState = viewState;
        }

        @Provides @Nullable SparseArray<Parcelable> provideViewState(){
            return mViewState;
        }

        @Provides @Nonnull Workout provideWorkout(){
            return mWorkout;
        }
    }

}
