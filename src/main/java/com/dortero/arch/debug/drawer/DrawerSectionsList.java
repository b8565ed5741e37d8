package com.dortero.arch.debug.drawer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * A list of {@link DrawerSection} elements.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DrawerSectionsList {
}
