package com.syterix.fitmama.data.sp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Status of feedback on Google store
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface FeedbackGoogleQualifier {
}
