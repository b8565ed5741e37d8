package com.dortero.arch.debug.drawer;

import android.app.Activity;
import android.view.View;

import javax.annotation.Nonnull;

/**
 * Provides a view for a section of the debug navigation drawer.
 */
public interface DrawerSection {
  /**
   * Called on every container setup; the result is added straight into the drawer.
   */
  @Nonnull View getSectionView(@Nonnull Activity activity);
}
