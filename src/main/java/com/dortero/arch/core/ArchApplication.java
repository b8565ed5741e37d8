package com.dortero.arch.core;

import android.app.Application;

/**
 * Base application of the arch library; app containers receive it with the activity.
 */
public abstract class ArchApplication extends Application {
}
