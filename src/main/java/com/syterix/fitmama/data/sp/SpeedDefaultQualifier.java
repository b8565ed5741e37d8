package com.syterix.fitmama.data.sp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Default speed on Custom Work out screen
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SpeedDefaultQualifier {
}
