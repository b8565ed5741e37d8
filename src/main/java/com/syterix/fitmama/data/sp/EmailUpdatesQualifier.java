package com.syterix.fitmama.data.sp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Email field on content update activity
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface EmailUpdatesQualifier {
}
