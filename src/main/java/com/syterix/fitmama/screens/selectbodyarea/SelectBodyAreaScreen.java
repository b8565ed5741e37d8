/*
 * Defines the select-body-area screen for Flow and Mortar: its layout, its scope name and a Dagger
 * module that exposes the screen's view state. The Presenter, created by Dagger with preferences
 * and services, reads a subscription flag and a start counter from a private SharedPreferences
 * file and routes to SelectWorkoutScreen. While a view is loaded, it registers with
 * UploadingContent so that a latest-exercises list opens a popup, and closing that popup clears
 * the list.
 */
package com.syterix.fitmama.screens.selectbodyarea;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.UploadingContent;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.data.db.datas.LatestExercise;
import com.syterix.fitmama.data.sp.BodyAreaQualifier;
import com.syterix.fitmama.data.sp.LastClearWeekQualifier;
import com.syterix.fitmama.data.sp.TimeWorkoutIntervalQualifier;
import com.syterix.fitmama.data.sp.WorkoutCompletesQualifier;
import com.syterix.fitmama.screens.selectworkout.SelectWorkoutScreen;
import com.syterix.fitmama.types.EBodyAreaTypes;
import com.syterix.fitmama.types.ETimeIntervalTypes;
import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.data.prefs.IntPreference;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

@Layout(R.layout.bhm_select_bodyarea_view_layout)
public class SelectBodyAreaScreen extends AppScreen {

    @Override
    public String getMortarScopeName() {
        // The simple class name gives every SelectBodyAreaScreen the same scope name.
        return getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        // A new module per call carries this screen's view state to the Presenter's viewState
        // argument.
        return new Module(getViewState());
    }

    @Singleton
    public static final class Presenter extends MainPresenter<SelectBodyAreaView> {
        private final Context mContext;
        private SharedPreferences mSharedPreferences;
        private LatestExercisesPopupPresenter mLatestPopupPresenter;

        @Inject
        protected Presenter(final SparseArray<Parcelable> viewState,
                            final Flow flow,
                            final ActionBarOwner actionBarOwner,
                            final RestClient restClient,
                            final UploadingContent uploadingContent,
                            @TimeWorkoutIntervalQualifier final IntPreference timeIntervalPref,
                            @WorkoutCompletesQualifier final IntPreference workoutCompletes,
                            @LastClearWeekQualifier final IntPreference lastClearWeek,
                            @BodyAreaQualifier final IntPreference bodyAreaQualifier,
                            Application application
        ) {
            super(viewState, flow, actionBarOwner, restClient);
            this.mTimeIntervalPref = timeIntervalPref;
            this.mBodyAreaQualifier = bodyAreaQualifier;
            this.mUploadingContent = uploadingContent;
            this.mWorkoutCompletes = workoutCompletes;
            this.mLastClearWeek = lastClearWeek;
            // The application context is kept, so the presenter holds no activity context.
            this.mContext = application;

            mSharedPreferences = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

            // Clears the latest exercises on each reported close, whether the result is true from
            // Continue or false from a cancel.
            mLatestPopupPresenter = new LatestExercisesPopupPresenter() {
                @Override
                protected void onPopupResult(Boolean result) {
                    uploadingContent.clearLatestExercises();
                }
            };
        }


        private static final String SP_IS_SUBSCRIBE = "sp_is_subscribe";
        /**
         * Private preference file used by the three accessors below; their keys read as false and
         * 0 when unset.
         */
        private static final String SP_NAME = "init_sp";
        private static final String SELECT_BODY_COUNT_STARTS = "SELECT.BODY.COUNT.STARTS";

        public boolean isSubscribe() {
            return mSharedPreferences.getBoolean(SP_IS_SUBSCRIBE, false);
        }

        public int getCountStarts() {
            return mSharedPreferences.getInt(SELECT_BODY_COUNT_STARTS, 0);
        }

        /**
         * Reads and then writes the incremented value, so a first call stores 1 and the next
         * stores 2. apply updates memory at once and writes to disk in the background.
         */
        public void updateCountStarts() {
            mSharedPreferences.edit().putInt(SELECT_BODY_COUNT_STARTS,
                    mSharedPreferences.getInt(SELECT_BODY_COUNT_STARTS, 0) + 1).apply();
        }

        @Override
        protected void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            // UploadingContent holds a single callback, which is set on each taken view and set to
            // null in dropView.
            mUploadingContent.setCallback(new UploadingContent.Callback() {
                @Override
                public void finish() {
                    //not handle this
                }

                @Override
                public void showLatestExercises(List<LatestExercise> latestExercises) {
                    // The popup presenter shows the dialog for this data, and its result handler
                    // from the constructor then clears the list.
                    mLatestPopupPresenter.show(new LatestExercisesPopupData(latestExercises));
                }
            });
        }

        @Override
        public void dropView(SelectBodyAreaView view) {
            super.dropView(view);
            // After this UploadingContent has no callback, so latest exercises no longer open a
            // popup until onLoad registers one again.
            mUploadingContent.setCallback(null);
        }

        private final IntPreference mTimeIntervalPref;

        public IntPreference getLastClearWeek() {
            return mLastClearWeek;
        }

        private IntPreference mLastClearWeek;

        public IntPreference getWorkoutCompletes() {
            return mWorkoutCompletes;
        }

        private IntPreference mWorkoutCompletes;

        public void goToSelectWorkoutScreen(@Nonnull EBodyAreaTypes bodyArea, @Nonnull ETimeIntervalTypes timeInterval) {
            // Pushes a new SelectWorkoutScreen carrying the chosen area and interval onto the Flow
            // back stack.
            getFlow().goTo(new SelectWorkoutScreen(bodyArea, timeInterval));
        }

        private final IntPreference mBodyAreaQualifier;
        private final UploadingContent mUploadingContent;

        public IntPreference getTimeIntervalPref() {
            return mTimeIntervalPref;
        }

        public IntPreference getBodyAreaQualifier() {
            return mBodyAreaQualifier;
        }

        public LatestExercisesPopupPresenter getLatestPopupPresenter() {
            return mLatestPopupPresenter;
        }

    }

    /**
     * Adds to MainModule's graph; complete = false allows dependencies this module does not
     * provide, and library = true permits provides methods that nothing injects.
     */
    @dagger.Module(
            addsTo = MainModule.class,
            injects = SelectBodyAreaView.class,
            complete = false, library = true)
    public static class Module {

        private SparseArray<Parcelable> mViewState;

        public Module(final SparseArray<Parcelable> viewState) {
            this.mViewState = viewState;
        }

        @Provides
        @Singleton
        SparseArray<Parcelable> provideViewState() {
            // Returns the array held since construction rather than a copy, so all consumers share
            // it.
            return this.mViewState;
        }
    }

}
