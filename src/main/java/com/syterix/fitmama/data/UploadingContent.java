package com.syterix.fitmama.data;

import com.syterix.fitmama.data.db.datas.LatestExercise;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.rx.EndnextObserver;
import com.syterix.fitmama.data.sp.TimestampQualifier;
import com.dortero.arch.data.prefs.LongPreference;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Content download started once when the app starts: all workouts and their exercises, then the
 * latest exercises. Latest exercises newer than the stored timestamp go to the callback, or wait
 * until one is set. Callbacks are called on the main thread.
 */
@Singleton
public class UploadingContent {

    public interface Callback {
        void finish();

        void showLatestExercises(List<LatestExercise> latestExercises);
    }

    private final DataService mDataService;
    private final LongPreference mTimestampPref;

    private boolean mStarted;
    private boolean mUploadingExercise = true;
    @Nullable
    private Callback mCallback;
    /** New latest exercises not yet cleared, or null. */
    @Nullable
    private List<LatestExercise> mLatestExercises;

    @Inject
    public UploadingContent(DataService dataService, @TimestampQualifier LongPreference timestampPref) {
        mDataService = dataService;
        mTimestampPref = timestampPref;
    }

    /**
     * Starts the download, once. MainView calls it when it has registered on the Bus, so the
     * offline warning that a failed download posts reaches it.
     */
    public void start() {
        if (mStarted) return;
        mStarted = true;
        mDataService.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EndnextObserver<Profile>() {
                    @Override
                    public void onNext(Profile profile) {
                        uploadContent(profile == null ? null : profile.serverToken);
                    }
                });
    }

    private void uploadContent(@Nullable String token) {
        mDataService.updateContent(token, new EndnextObserver<Integer>() {
            @Override
            public void onNext(Integer workoutCount) {
                mUploadingExercise = false;
                if (mCallback != null) mCallback.finish();
                uploadLatestExercises();
            }
        });
    }

    private void uploadLatestExercises() {
        final long timestamp = mTimestampPref.get();
        mDataService.getLatestExercises(timestamp, new EndnextObserver<List<LatestExercise>>() {
            @Override
            public void onNext(List<LatestExercise> latestExercises) {
                if (latestExercises == null) return;
                List<LatestExercise> newer = new ArrayList<>();
                for (LatestExercise le : latestExercises) {
                    if (le.timestamp > timestamp) newer.add(le);
                }
                if (!newer.isEmpty()) {
                    mLatestExercises = newer;
                    if (mCallback != null) mCallback.showLatestExercises(newer);
                }
            }
        });
    }

    public boolean isUploadingExercise() {
        return mUploadingExercise;
    }

    /**
     * Null removes the callback. Latest exercises waiting to be shown go to the new callback at
     * once.
     */
    public void setCallback(@Nullable Callback callback) {
        mCallback = callback;
        if (mCallback != null && mLatestExercises != null) {
            mCallback.showLatestExercises(mLatestExercises);
        }
    }

    /**
     * Deletes the stored latest exercises; the newest shown timestamp becomes the stored one, so
     * they are not shown again.
     */
    public void clearLatestExercises() {
        if (mLatestExercises != null) {
            long newest = mTimestampPref.get();
            for (LatestExercise le : mLatestExercises) {
                newest = Math.max(newest, le.timestamp);
            }
            mTimestampPref.set(newest);
            mLatestExercises = null;
        }
        mDataService.deleteLatestExercises();
    }
}
