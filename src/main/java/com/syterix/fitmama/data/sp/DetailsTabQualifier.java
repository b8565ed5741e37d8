package com.syterix.fitmama.data.sp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Selected Tab on Exercise Details screen
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DetailsTabQualifier {
}
