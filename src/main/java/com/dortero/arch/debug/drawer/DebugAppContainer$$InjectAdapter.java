/*
 * Supplies the single DebugAppContainer to Dagger. attach resolves four qualified bindings: an int
 * array of layout ids, the name and icon resource ids, and the list of drawer sections.
 * getDependencies exposes them for graph validation, and get passes their values to the
 * constructor. The fields are only assigned in attach, so get depends on attach having run.
 */
package com.dortero.arch.debug.drawer;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

public final class DebugAppContainer$$InjectAdapter extends Binding<DebugAppContainer> implements Provider<DebugAppContainer> {
  private Binding<int[]> drawerContentResIds;
  private Binding<Integer> applicationNameResId;
  private Binding<Integer> applicationIconResId;
  private Binding<List<DrawerSection>> sections;

  public DebugAppContainer$$InjectAdapter() {
    // The third argument true makes Dagger keep the first instance, matching the @Singleton
    // annotation on DebugAppContainer.
    super("com.dortero.arch.debug.drawer.DebugAppContainer", "members/com.dortero.arch.debug.drawer.DebugAppContainer", true, DebugAppContainer.class);
  }

  @Override
  public void attach(Linker linker) {
    drawerContentResIds = (Binding<int[]>) linker.requestBinding("@com.dortero.arch.debug.drawer.sections.DrawerContentResIdArray()/int[]", DebugAppContainer.class, getClass().getClassLoader());
    applicationNameResId = (Binding<Integer>) linker.requestBinding("@com.dortero.arch.core.ApplicationNameResourceId()/java.lang.Integer", DebugAppContainer.class, getClass().getClassLoader());
    applicationIconResId = (Binding<Integer>) linker.requestBinding("@com.dortero.arch.core.ApplicationIconResourceId()/java.lang.Integer", DebugAppContainer.class, getClass().getClassLoader());
    sections = (Binding<List<DrawerSection>>) linker.requestBinding("@com.dortero.arch.debug.drawer.DrawerSectionsList()/java.util.List<com.dortero.arch.debug.drawer.DrawerSection>", DebugAppContainer.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(drawerContentResIds);
    getBindings.add(applicationNameResId);
    getBindings.add(applicationIconResId);
    getBindings.add(sections);
  }

  @Override
  public DebugAppContainer get() {
    // Both resource ids are unboxed with intValue, so a null Integer would throw; the array and
    // list are passed on unchanged.
    DebugAppContainer result = new DebugAppContainer(drawerContentResIds.get(), applicationNameResId.get().intValue(), applicationIconResId.get().intValue(), sections.get());
    return result;
  }
}
