package com.syterix.fitmama.data.sp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Preference for set time for interval workout
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface TimeWorkoutIntervalQualifier {
}
