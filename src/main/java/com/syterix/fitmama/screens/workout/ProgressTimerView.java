/*
 * Moves a ProgressWheel toward a target angle one degree per tick, where each tick reposts itself
 * on the view. setRunOffTime turns elapsed time into a target out of 360, relative to the total
 * time. setScenarioTime then derives the tick delay, so the wheel covers the distance to that
 * target within the scenario's duration. start begins ticking, and pause, or the next start,
 * removes the pending tick. The delay depends on the distance that setRunOffTime last stored, so
 * that call comes first.
 */
package com.syterix.fitmama.screens.workout;

import android.content.Context;
import android.util.AttributeSet;

import com.syterix.fitmama.utils.TimestampTools;
import com.todddavies.components.progressbar.ProgressWheel;

import javax.annotation.Nullable;

import timber.log.Timber;

public class ProgressTimerView extends ProgressWheel {

    private final static int INCREMENTAL = 1;
    private final static int SECOND = 1000;
    public final static int FULL_TURN = 360;

    @Nullable
    private Runnable mRunnable;
    /**
     * Target progress in degrees, capped at FULL_TURN; once reached, ticks keep reposting but stop
     * incrementing.
     */
    private int mFutureProgress;
    private int mTimeExecution;
    /**
     * Degrees from the wheel's progress to the new target, measured when the target last changed;
     * getDelay divides the scenario time by it.
     */
    private int mDeltaProgress;
    private float mScenarioTime;
    /**
     * One minute in milliseconds until setTotalTime is called.
     */
    private float mTotalTime = 60 * SECOND;
    private long mStartTime;
    /**
     * Milliseconds between ticks, recomputed on each setScenarioTime.
     */
    private int mDelay;

    public ProgressTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalTime(float timeExecution) {
        mTotalTime = timeExecution;
        Timber.d(String.format("setTotalTime for ViewTimer=%f", mTotalTime));

        Timber.d(String.format("ProgressWheel: setTotalTime(): %f", mTotalTime));
    }

    public void setScenarioTime(float time) {
        mScenarioTime = time;
        mDelay = getDelay();
    }

    public void start() {
        Timber.d(String.format("ProgressWheel: start()"));
        execute();
        // The start time is taken after the first tick is already scheduled.
        mStartTime = TimestampTools.getTimestampOfCurrentMoment();
    }

    public void pause() {
        stop();
    }

    public void reset() {
        mTimeExecution = 0;
        stopSpinning();
        resetCount();
        setText("");
    }

    private void stop() {
        if (mRunnable != null) {
            removeCallbacks(mRunnable);
            mRunnable = null;
        }
    }

    private void execute() {
        // Removing the previous tick first keeps a single tick chain pending, so repeated start
        // calls do not speed the wheel up.
        stop();
        if (getProgress() < mFutureProgress) setProgress(getProgress() + INCREMENTAL);
        mRunnable = new Runnable() {
            @Override
            public void run() {
                execute();
            }
        };
        // The chain stops only when stop() removes the pending runnable.
        postDelayed(mRunnable, mDelay);
    }

    private int getDelay() {
        // Milliseconds per unit step. Example: a 3000 ms scenario over 90 units gives a 33 ms
        // delay. At least 1 ms: a page switch sets a zero scenario time, and a zero or negative
        // delay would make the tick chain repost itself at once, forever.
        return Math.max(1, Math.round(mScenarioTime / mDeltaProgress));
    }

    public void setRunOffTime(float runOffTimeExecution) {
        Timber.d(String.format("ProgressWheel: runOffTimeExecution(): %f", runOffTimeExecution));

        // Example: 15000 ms elapsed of a 60000 ms total gives round(360 × 0.25) = 90 degrees. A
        // zero total maps to 0.
        int futureProgress = mTotalTime == 0 ? 0 : Math.round(FULL_TURN * runOffTimeExecution / mTotalTime);

        // The distance is taken against the uncapped target and only when the target changes.
        if (mFutureProgress != futureProgress) {
            mDeltaProgress = futureProgress - getProgress();
            mFutureProgress = futureProgress > FULL_TURN ? FULL_TURN : futureProgress;
        }

        Timber.d(String.format("ProgressWheel: setProgress(): %d", mFutureProgress));
    }
}
