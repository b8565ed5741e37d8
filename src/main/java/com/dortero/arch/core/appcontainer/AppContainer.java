package com.dortero.arch.core.appcontainer;

import android.app.Activity;
import android.view.ViewGroup;

import com.dortero.arch.core.ArchApplication;

import javax.annotation.Nonnull;

/**
 * Hands an activity the container its content is inflated into.
 */
public interface AppContainer {

    @Nonnull
    ViewGroup get(@Nonnull Activity activity, @Nonnull ArchApplication app);

    /**
     * The activity's plain content frame.
     */
    AppContainer DEFAULT = new AppContainer() {
        @Nonnull
        @Override
        public ViewGroup get(@Nonnull Activity activity, @Nonnull ArchApplication app) {
            return (ViewGroup) activity.findViewById(android.R.id.content);
        }
    };
}
