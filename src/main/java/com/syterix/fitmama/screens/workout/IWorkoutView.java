/*
 * Declares what a workout screen has to offer: page navigation, play and pause, progress-wheel
 * updates, the current image, skip-button visibility and the playback speed the user picked.
 */
package com.syterix.fitmama.screens.workout;

import com.syterix.fitmama.types.ESpeedTypes;

import javax.annotation.Nonnull;

public interface IWorkoutView {

    void nextPage();

    void previousPage();

    void resetWheel();

    void pause();

    void play();

    void setPageCount(int count);

    void setImage(String url);

    void setRunOffTime(float timeExecution, float durationOfScenario);

    void hideShadow();

    @Nonnull
    public ESpeedTypes getSpeedTypes();

    void setSkipVisible(boolean isVisible);
}
