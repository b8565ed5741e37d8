/*
 * Runtime-retained qualifier that picks out a binding sharing its type with others.
 */
package com.syterix.fitmama.data.sp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PeriodStaticticsQualifier {
}
