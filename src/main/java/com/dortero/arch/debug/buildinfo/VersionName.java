package com.dortero.arch.debug.buildinfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * The current version name.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface VersionName {
}
