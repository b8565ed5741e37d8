package com.syterix.fitmama.data.sp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Quantity of completed workouts
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface WorkoutCompletesQualifier {
}
