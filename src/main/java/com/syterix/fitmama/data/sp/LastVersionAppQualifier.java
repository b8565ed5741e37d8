package com.syterix.fitmama.data.sp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Last version of the application
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface LastVersionAppQualifier {
}
