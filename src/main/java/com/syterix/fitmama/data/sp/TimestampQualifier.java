package com.syterix.fitmama.data.sp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Start timestamp of timer window
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface TimestampQualifier {
}
