package com.syterix.fitmama.data.sp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Flag, that agree license
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AgreeLicenseQualifier {
}
