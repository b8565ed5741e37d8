/*
 * Walks the scenario scripts of a set of exercises in map order, starting from a given exercise,
 * step and scenario position, and off the main thread. For each script that parses to a ScriptData
 * with a URL, it asks the FileStorageService for that URL's file. start cancels any walk in
 * progress, records the position and launches a new walk through execute, and stop cancels it. The
 * walk ends when every script has been visited, when it is unsubscribed, or at the first URL
 * answered with HTTP 404.
 */
package com.syterix.fitmama.screens.workout;

import com.syterix.fitmama.data.db.datas.Exercise;
import com.syterix.fitmama.data.db.datas.Step;
import com.syterix.fitmama.data.fs.FileStorageService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ScriptUploader {

    /**
     * Keyed by exercise id in insertion order; the exercise index passed to start counts positions
     * in this map, not ids.
     */
    @Nonnull
    private LinkedHashMap<Long, Exercise> mExercises = new LinkedHashMap<>();

    final private FileStorageService mFileStorageService;

    public ScriptUploader(FileStorageService fileStorageService) {
        mFileStorageService = fileStorageService;
    }

    public void setExercises(@Nonnull LinkedHashMap<Long, Exercise> exercises) {
        this.mExercises = exercises;
    }

    /**
     * Handle of the running walk, or null when none is running.
     */
    private Subscription mSubscription;

    /**
     * Start position of the next walk: an exercise position in mExercises, a step index within
     * that exercise and a scenario index within that step.
     */
    private int mIndexExercise = 0;
    private int mIndexStep = 0;
    private int mIndexScenario = 0;

    /**
     * Sets the start position in the script and starts loading its files.
     */
    public void start(int indexExercise, int indexStep, int indexScenario) {
        // Cancel any earlier walk first; that walk notices at its next scenario check and returns.
        stop();
        mIndexExercise = indexExercise;
        mIndexStep = indexStep;
        mIndexScenario = indexScenario;

        execute();
    }

    public void stop(){
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    private void execute() {
        Timber.d(String.format("Start execution of ScriptUploading: mIndexExercise=%d, mIndexStep=%d, mIndexScenario=%d", mIndexExercise, mIndexStep, mIndexScenario));

        // The whole walk runs on the io scheduler from its own copy of the start indices, and ends
        // once it is unsubscribed, so a later start never shares or races with it.
        final int fromExercise = mIndexExercise;
        final int fromStep = mIndexStep;
        final int fromScenario = mIndexScenario;
        mSubscription = Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    Timber.d(String.format("ScriptUploading call!"));
                    int indexStep = fromStep;
                    int indexScenario = fromScenario;
                    // Snapshot of the ids so exercises can be reached by position; an empty map
                    // skips the loop and completes at once.
                    List<Long> array = new ArrayList<>(mExercises.keySet());
                    for(int i = fromExercise; i < mExercises.size() && i <= array.size() - 1; i++)
                    {
                        long id =  array.get(i) ;
                        Exercise exercise = mExercises.get(id);

                        // The start step applies only to the first exercise visited: start(2, 3,
                        // 1) begins exercise 2 at step 3, scenario 1, then runs step 4 from
                        // scenario 0 and exercise 3 from step 0.
                        for (int j = indexStep; j < exercise.steps.size(); j++) {
                            Step step = exercise.steps.get(j);

                            for (int q = indexScenario; q < step.scenario.size(); q++) {
                                // Cancellation is checked before each scenario, so a getFilePath
                                // call already in progress finishes before the walk stops.
                                if (subscriber.isUnsubscribed()) {
                                    return;
                                }
                                String script = step.scenario.get(q);

                                // Scripts that don't parse, or parse without a URL, are skipped.
                                ScriptData data = ScriptData.init(script);

                                if (data != null && data.url != null) {
                                    // Called synchronously on the io thread, so the walk moves on
                                    // only after this returns; the response is read only for its
                                    // error code.
                                    FileStorageService.FileStorageResponse response = mFileStorageService.getFilePath(data.url);
                                    if (response != null && response.getErrorCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                                        // A 404 ends the whole walk: later scripts are not
                                        // requested and onCompleted is never sent.
                                        stop();
                                        return;
                                    }
                                }
                            }
                            // Reset so every later step starts from its first scenario.
                            indexScenario = 0;
                        }
                        indexStep = 0;
                    }
                    subscriber.onCompleted();
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe();
    }
}
