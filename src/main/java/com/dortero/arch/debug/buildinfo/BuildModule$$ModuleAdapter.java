/*
 * Registers BuildModule with the Dagger 1 runtime, listing BuildSection's members key as its only
 * injectable entry and creating module instances on request.
 */
package com.dortero.arch.debug.buildinfo;

import dagger.internal.ModuleAdapter;

public final class BuildModule$$ModuleAdapter extends ModuleAdapter<BuildModule> {
  private static final String[] INJECTS = { "members/com.dortero.arch.debug.buildinfo.BuildSection", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public BuildModule$$ModuleAdapter() {
    // Flags in order are overrides false, complete false and library true, matching the @Module
    // annotation.
    super(BuildModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public BuildModule newModule() {
    return new BuildModule();
  }
}
