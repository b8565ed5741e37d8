/*
 * Steps through a workout script made of exercises, each holding steps, each holding scenario
 * lines, and drives the screen through its Callback. Three indices point at the next line to run.
 * execute parses that line, reports progress time, shows an image or plays audio, advances the
 * indices and posts itself on the view after the line's duration. mQueue tracks the pending
 * runnable so it can be cancelled. play, pause, next and previous all go through startScript,
 * which cancels the pending tick before switching action. Reaching the end of a step only sets a
 * flag, and the page turns when the next tick starts.
 */
package com.syterix.fitmama.screens.workout;

import android.os.Bundle;
import android.view.View;

import com.syterix.fitmama.data.db.datas.Exercise;
import com.syterix.fitmama.data.db.datas.Step;
import com.syterix.fitmama.data.fs.FileStorageService;
import com.syterix.fitmama.screens.workout.ScriptData.EMedia;
import com.syterix.fitmama.screens.workout.ScriptData.EOption;
import com.syterix.fitmama.types.ESpeedTypes;
import com.syterix.fitmama.utils.JsonTools;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import timber.log.Timber;

public class ScriptPlayer {

    private static final int SECOND = 1000;
    private static final int ACTION_PLAY = 1;
    private static final int ACTION_PAUSE = 2;
    private static final int ACTION_SKIP = 3;
    private static final int ACTION_NEXT = 4;
    private static final int ACTION_PREVIOUS = 5;
    /**
     * A second Previous press within this many milliseconds moves back a step instead of
     * restarting the current one.
     */
    private static final long RESTART_INTERVAL = 3 * SECOND;

    public static interface Callback {
        void setTitle(String text);

        void setImage(String url);

        void nextPage();

        void previousPage();

        void resetWheel();

        void setAudio(String url);

        void setRunOffTime(float runOffTimeExecution, float delay);

        void finish();

        void showSkip(boolean visibility);

        @Nonnull
        public ESpeedTypes getSpeedTypes();
    }

    /**
     * Set when the last tick moved the indices onto a new step; the next execute either turns the
     * page or, when pausing, moves back before anything else.
     */
    private boolean mIsSwitchOnNextPage;
    @Nonnull
    private LinkedList<Runnable> mQueue = new LinkedList<>();
    private float mTimeScenario;
    private final View mView;
    private final Callback mCallback;
    @Nonnull
    private LinkedHashMap<Long, Exercise> mExercises = new LinkedHashMap<>();
    private int mIndexExercise = 0;
    private int mIndexStep = 0;
    private int mIndexScenario = 0;
    /**
     * Milliseconds of the current step's scenario lines, scaled by speed.
     */
    private float mTotalTimeExecution = 0;
    /**
     * Milliseconds of the current step counted as played, including the line now running.
     */
    private float mRunOffTimeExecution = 0;
    /**
     * mLastAction records only PLAY or PAUSE, so after a NEXT, PREVIOUS or SKIP it decides whether
     * playback resumes.
     */
    private int mCurrentAction = ACTION_PAUSE;
    private int mLastAction = mCurrentAction;
    /**
     * Time of the last Previous press, compared against RESTART_INTERVAL.
     */
    private long mTimeStamp;

    /**
     * Ids of the exercises that Next left early, in press order; duplicates are kept.
     */
    @Nonnull
    private List<Long> mSkippedExercises = new ArrayList<>();

    private ScriptUploader mScriptUploader;

    /**
     * Bundle keys used by storeSaveInstanceState and restoreSaveInstanceState.
     */
    private static String BF_SKIPPED_EXERCISES_STATE = "ScriptPlayer.Skipped.Exercises.State";
    private static String BF_INDEX_EXERCISE_STATE = "ScriptPlayer.Index.Exercises.State";
    private static String BF_INDEX_STEP_STATE = "ScriptPlayer.Index.Step.State";
    private static String BF_INDEX_SCENARIO_STATE = "ScriptPlayer.Index.Scenario.State";
    private static String BF_TOTAL_TIME_STATE = "ScriptPlayer.Time.Total.State";
    private static String BF_RUNOFF_TIME_STATE = "ScriptPlayer.Time.Runoff.State";

    public ScriptPlayer(@Nonnull View view, @Nonnull FileStorageService fileStorageService, @Nonnull Callback callback) {
        mView = view;
        mCallback = callback;
        mScriptUploader = new ScriptUploader(fileStorageService);
    }

    /**
     * The map's key order is the exercise order; mIndexExercise is a position in its key list, not
     * an id.
     */
    public void setExercises(@Nonnull LinkedHashMap<Long, Exercise> exercises) {
        mExercises = exercises;
        mScriptUploader.setExercises(mExercises);
        startUploadingContent();
        recalcTotalTimeExecution();
    }

    private void startScript(int action) {
        cleanQueue();
        // Transient actions are not recorded, so after NEXT leads to SKIP the last action stays
        // the one from before NEXT.
        if (mCurrentAction == ACTION_PLAY || mCurrentAction == ACTION_PAUSE) {
            mLastAction = mCurrentAction;
        }
        mCurrentAction = action;
        execute();
    }

    private void execute() {
        Timber.d(String.format("-------------------------------"));
        // A page switch flagged by the previous tick happens before this line runs. Pause instead
        // stays on the step whose last line was playing, so that line replays on resume.
        final boolean switched = mIsSwitchOnNextPage;
        if (mIsSwitchOnNextPage) {
            if (mCurrentAction == ACTION_PAUSE) backToLastLine();
            else nextPage();
        }

        // Pausing steps the index back onto the interrupted line and recomputes elapsed time
        // without it, so resuming replays that line.
        if (mCurrentAction == ACTION_PAUSE) {
            Timber.d(String.format("Cancel due to pause"));
            mScriptUploader.stop();
            if (mIndexScenario > 0) {
                mIndexScenario--;
                recalcRunOffTimeExecution();
            }
        } else {

            final List<Long> array = new ArrayList<>(mExercises.keySet());
            Timber.d(String.format("Queue=%d, count=%d, mIndexExercise=%d, mIndexStep=%d, mIndexScenario=%d",
                            mQueue.size(), array.size(), mIndexExercise, mIndexStep, mIndexScenario)
            );

            // Past the last exercise the workout is complete; no tick is posted.
            if (mIndexExercise > array.size() - 1) {
                Timber.d(String.format("Workout Complete1!"));
                mCallback.finish();
                return;
            }
            final Long id = array.get(mIndexExercise);

            final Exercise exercise = mExercises.get(id);
            final Step step = exercise.steps.get(mIndexStep);
            final String scenario = step.scenario.get(mIndexScenario);

            // The step total is always measured from the step's first line.
            recalcTotalTimeExecution();


            final ScriptData script = ScriptData.init(scenario);
            if (script != null) {
                // The running line's duration is added up front, so the reported elapsed time is
                // where the wheel should be when the line ends. mTimeScenario gives the span to
                // animate over.
                mTimeScenario = calcDelay(script) * SECOND;
                mRunOffTimeExecution += mTimeScenario;
            }

            mCallback.setRunOffTime(mRunOffTimeExecution, mTimeScenario);
            Timber.d(String.format("Scenario: %s, listSize=%d, stepSize=%d, scenarioSize=%d",
                            scenario, array.size(), exercise.steps.size(), step.scenario.size())
            );

            Timber.d(String.format("Scenario: mCurrentAction=%d, exerciseId=%d, stepId=%d", mCurrentAction, exercise._id, step._id));
            mCallback.setTitle(step.name);
            // Stays 0 for every action but PLAY, so SKIP passes through instruction lines without
            // waiting.
            int delay = 0;
            final ScriptData data = ScriptData.init(scenario);
            if (data != null) {
                switch (mCurrentAction) {
                    case ACTION_PREVIOUS:
                        // A second press within 3 s goes back one step, or to the last step of
                        // the previous exercise. Otherwise the current step restarts. mTimeStamp
                        // starts at 0, so the first press restarts the step.
                        final long timeInterval = System.currentTimeMillis() - mTimeStamp;
                        if (timeInterval < RESTART_INTERVAL) {
                            if (mIndexStep > 0) {
                                mIndexStep--;
                            } else {
                                if (mIndexExercise > 0) {
                                    mIndexExercise--;
                                    mIndexStep = mExercises.get(array.get(mIndexExercise)).steps.size() - 1;
                                }
                            }
                            mCallback.previousPage();
                        }
                        // Stored on every press, so each press within the interval of the one
                        // before moves back a further step.
                        mTimeStamp = System.currentTimeMillis();
                        Timber.d(String.format("Go to previous exetcise index=%d", mIndexExercise));
                        mIndexScenario = 0;
                        mCallback.resetWheel();
                        startUploadingContent();
                        // Playback restarts only if the user was playing before Previous.
                        if (mLastAction != ACTION_PAUSE) {
                            startScript(ACTION_PLAY);
                        }
                        return;
                    case ACTION_NEXT:
                        // Next during an instruction while playing skips the instruction lines
                        // instead of leaving the step. While playing, the index points past the
                        // line that is playing, so that line is the one checked.
                        final ScriptData playing = mIndexScenario > 0
                                ? ScriptData.init(step.scenario.get(mIndexScenario - 1)) : data;
                        if (!switched && playing != null && playing.option == EOption.INSTRUCTION && mLastAction != ACTION_PAUSE) {
                            Timber.d("Current option is INSTRUCTIONS, so Start skiping process!");
                            startScript(ACTION_SKIP);
                            return;
                        } else if (switched) {
                            // The step whose last line was playing is already left, so its
                            // exercise is recorded and the step now shown plays.
                            mSkippedExercises.add(mIndexStep > 0 ? exercise._id : array.get(mIndexExercise - 1));
                            if (mLastAction != ACTION_PAUSE) {
                                startScript(ACTION_PLAY);
                            }
                            return;
                        } else {
                            // Next on a non-instruction line, or while paused, leaves the step and
                            // wraps to the next exercise after the last step. nextPage zeroes the
                            // time, and a later tick reports finish if no exercise remains.
                            Timber.d(String.format("Go to next step index=%d", mIndexExercise));
                            mSkippedExercises.add(exercise._id);
                            mIndexStep++;
                            mIndexScenario = 0;
                            if (mIndexStep > exercise.steps.size() - 1) {
                                mIndexExercise++;
                                mIndexStep = 0;
                            }
                            nextPage();
                            if (mLastAction != ACTION_PAUSE) {
                                startScript(ACTION_PLAY);
                            }
                            return;
                        }
                    case ACTION_SKIP:
                        // instructions are stepped over without delay until the first non-instruction scenario
                        if (data.option != EOption.INSTRUCTION) {
                            Timber.d("Skip INSTRUCTION!");
                            // At the first non-instruction line, content loading and both time
                            // totals restart from this position before playback resumes.
                            startUploadingContent();
                            recalcTotalTimeExecution();
                            recalcRunOffTimeExecution();
                            mCallback.setRunOffTime(mRunOffTimeExecution, mTimeScenario);
                            if (mLastAction != ACTION_PAUSE) {
                                startScript(ACTION_PLAY);
                            }
                            return;
                        }
                        // An instruction line falls through with zero delay; the indices advance
                        // and the next tick keeps skipping.
                        break;
                    case ACTION_PLAY:
                        // For example, a 2.5 s line with no option tag at a speed value of 1.5
                        // waits (int)(3.75 × 1000) = 3750 ms.
                        delay = (int) (calcDelay(data) * SECOND);
                        if (data.url != null) {
                            // SAY lines go to audio; SHOW and NONE lines both go to the image.
                            if (data.media == EMedia.SAY) {
                                mCallback.setAudio(data.url);
                            } else {
                                mCallback.setImage(data.url);
                            }
                        }
                        break;
                }
                // The skip control shows only while the current line is an instruction.
                mCallback.showSkip(data.option == EOption.INSTRUCTION);
            }

            // Example: in a three-line step, index 2 becomes 3, which is past the end, so the
            // index resets to 0 and the step advances. A step past the exercise's last step then
            // moves to the next exercise.
            mIndexScenario++;
            Timber.d(String.format("mIndexScenario++ : %d", mIndexScenario));

            mIsSwitchOnNextPage = false;
            if (mIndexScenario > step.scenario.size() - 1) {
                mIsSwitchOnNextPage = true;
                mIndexScenario = 0;
                mIndexStep++;
                Timber.d(String.format("mIndexStep++ : %d", mIndexStep));
            }
            if (mIndexStep > exercise.steps.size() - 1) {
                mIsSwitchOnNextPage = true;
                mIndexScenario = 0;
                mIndexStep = 0;
                mIndexExercise++;
                Timber.d(String.format("mIndexExercise++ : %d", mIndexExercise));
            }

            Runnable run = new Runnable() {
                @Override
                public void run() {
                    // Drops this runnable's own entry from the queue before the next tick adds its
                    // own.
                    cleanQueue();
                    execute();
                }
            };
            mQueue.offer(run);
            mView.postDelayed(run, delay);
        }
    }

    /**
     * Undoes the step advance flagged after a step's last line, so the index points past that line
     * again.
     */
    private void backToLastLine() {
        mIsSwitchOnNextPage = false;
        final List<Long> array = new ArrayList<>(mExercises.keySet());
        if (mIndexStep > 0) {
            mIndexStep--;
        } else {
            // Step 0 means the advance crossed into the next exercise, so that exercise's last
            // step is restored.
            mIndexExercise--;
            mIndexStep = mExercises.get(array.get(mIndexExercise)).steps.size() - 1;
        }
        // The line count points just past the last line, as if the tick had not wrapped; the pause
        // branch then decrements it onto that line.
        mIndexScenario = mExercises.get(array.get(mIndexExercise)).steps.get(mIndexStep).scenario.size();
    }

    private void nextPage() {
        // The new page starts with zero elapsed time, reported before the view turns.
        mRunOffTimeExecution = 0;
        mTimeScenario = 0;
        mIsSwitchOnNextPage = false;
        mCallback.setRunOffTime(mRunOffTimeExecution, mTimeScenario);
        mCallback.nextPage();
    }

    public void play() {
        // Content loading restarts from the current position before playback.
        startUploadingContent();
        startScript(ACTION_PLAY);
    }

    public void pause() {
        startScript(ACTION_PAUSE);
    }

    public void next() {
        startScript(ACTION_NEXT);
    }

    public void previous() {
        // Zeroed because Previous always restarts a step from its first line.
        mRunOffTimeExecution = 0;
        mTimeScenario = 0;
        startScript(ACTION_PREVIOUS);
    }

    @Nullable
    public Step getCurrentStep() {
        final List<Long> array = new ArrayList<>(mExercises.keySet());
        // Returns null once every exercise has been played.
        if (mIndexExercise > array.size() - 1) return null;

        final Long id = array.get(mIndexExercise);

        final Exercise exercise = mExercises.get(id);

        return exercise.steps.get(mIndexStep);
    }

    public float getTotalTimeExecution() {
        return mTotalTimeExecution;
    }

    public float getRunOffTimeExecution() {
        return mRunOffTimeExecution;
    }

    private float calcDelay(@Nullable ScriptData script) {
        // Seconds for one line: only lines without an option tag scale with the chosen speed,
        // while instruction and fixed lines use the NORMAL value. Null gives 0.
        final float speedValue = mCallback.getSpeedTypes().value();
        return script == null
                ? 0
                : script.time * (script.option == EOption.NONE ? speedValue : ESpeedTypes.NORMAL.value());
    }

    private void recalcTotalTimeExecution() {
        mTotalTimeExecution = calcTimeExecution(mIndexExercise, mIndexStep, 0);
    }

    private void recalcRunOffTimeExecution() {
        // Example: scaled line durations of 2, 3 and 5 s with the index at 2 give 10000 − 5000 =
        // 5000 ms played. Negative results clamp to 0.
        float timeExecutionPlayed = mTotalTimeExecution - calcTimeExecution(mIndexExercise, mIndexStep, mIndexScenario);
        mRunOffTimeExecution = timeExecutionPlayed < 0 ? 0 : timeExecutionPlayed;
    }

    /**
     * Sums in milliseconds only the lines of one step, from fromScenario to its end. Unparseable
     * lines add nothing, and a position past the last exercise gives 0.
     */
    private float calcTimeExecution(int fromExercise, int fromStep, int fromScenario) {
        final float totalTimeExecution;
        final List<Long> array = new ArrayList<>(mExercises.keySet());
        if (fromExercise > array.size() - 1) {
            //past the last exercise
            totalTimeExecution = 0;
        } else {
            final Long id = array.get(fromExercise);

            final Exercise exercise = mExercises.get(id);

            float totalSeconds = 0;
            final List<String> scenarios = exercise.steps.get(fromStep).scenario;
            for (int i = fromScenario; i < scenarios.size(); i++) {
                final String scenario = scenarios.get(i);
                ScriptData data = ScriptData.init(scenario);
                if (data != null) {
                    totalSeconds += calcDelay(data);
                }
            }
            Timber.d(String.format("Total time=%f for exercise=%d", totalSeconds, fromExercise));
            totalTimeExecution = totalSeconds * SECOND;
        }
        return totalTimeExecution;
    }

    private void cleanQueue() {
        // Removes every pending tick from the view, so at most the next posted runnable is live.
        while (mQueue.size() > 0) {
            final Runnable task = mQueue.pop();
            mView.removeCallbacks(task);
        }
    }

    public List<Long> getSkippedExercises() {
        // Returns the list itself, so callers see later additions.
        return mSkippedExercises;
    }

    public void startUploadingContent() {
        // Hands the current position to the uploader so loading starts from the line about to
        // play.
        mScriptUploader.start(mIndexExercise, mIndexStep, mIndexScenario);
    }

    public Bundle storeSaveInstanceState() {
        // Only indices, times and skipped ids are stored; the exercise map is not, so it has to be
        // set again after restore.
        Bundle b = new Bundle();

        b.putInt(BF_INDEX_EXERCISE_STATE, mIndexExercise);
        b.putInt(BF_INDEX_STEP_STATE, mIndexStep);
        b.putInt(BF_INDEX_SCENARIO_STATE, mIndexScenario);
        b.putFloat(BF_TOTAL_TIME_STATE, mTotalTimeExecution);
        b.putFloat(BF_RUNOFF_TIME_STATE, mRunOffTimeExecution);
        // Skipped ids travel as a JSON array string.
        b.putString(BF_SKIPPED_EXERCISES_STATE, JsonTools.jsonListToStringAsArray(mSkippedExercises));
        return b;
    }

    public void restoreSaveInstanceState(Bundle b) {

        mIndexExercise = b.getInt(BF_INDEX_EXERCISE_STATE);
        mIndexStep = b.getInt(BF_INDEX_STEP_STATE);
        mIndexScenario = b.getInt(BF_INDEX_SCENARIO_STATE);
        mTotalTimeExecution = b.getFloat(BF_TOTAL_TIME_STATE);
        mRunOffTimeExecution = b.getFloat(BF_RUNOFF_TIME_STATE);
        // Replaces the skipped list with a new one parsed from the stored JSON.
        mSkippedExercises = JsonTools.jsonToLongArrayList(b.getString(BF_SKIPPED_EXERCISES_STATE));
    }
}
