/*
 * Builds BuildSection instances for Dagger. attach looks up the Integer and String bindings by
 * their qualified keys, getDependencies reports them for graph checks, and get unwraps their
 * values into the constructor. The binding fields are only set in attach, so get relies on attach
 * having run first.
 */
package com.dortero.arch.debug.buildinfo;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BuildSection$$InjectAdapter extends Binding<BuildSection> implements Provider<BuildSection> {
  private Binding<Integer> versionCode;
  private Binding<String> versionName;

  public BuildSection$$InjectAdapter() {
    // The third argument is false, so this binding is not a singleton and each get call constructs
    // a fresh BuildSection.
    super("com.dortero.arch.debug.buildinfo.BuildSection", "members/com.dortero.arch.debug.buildinfo.BuildSection", false, BuildSection.class);
  }

  @Override
  public void attach(Linker linker) {
    versionCode = (Binding<Integer>) linker.requestBinding("@com.dortero.arch.debug.buildinfo.VersionCode()/java.lang.Integer", BuildSection.class, getClass().getClassLoader());
    versionName = (Binding<String>) linker.requestBinding("@com.dortero.arch.debug.buildinfo.VersionName()/java.lang.String", BuildSection.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(versionCode);
    getBindings.add(versionName);
  }

  @Override
  public BuildSection get() {
    // intValue unboxes the code, so a null Integer from the binding would throw here.
    BuildSection result = new BuildSection(versionCode.get().intValue(), versionName.get());
    return result;
  }
}
