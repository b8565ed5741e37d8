/*
 * Tells Dagger what SettingsScreen.Module injects and registers its single provider method.
 * getBindings contributes a binding that calls provideViewState on the given module instance
 * whenever SparseArray<Parcelable> is asked for. The settings presenter therefore receives the
 * view state held by that screen's module.
 */
package com.syterix.fitmama.screens.settings;

import android.os.Parcelable;
import android.util.SparseArray;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and partial set of their bindings.
 */
public final class SettingsScreen$Module$$ModuleAdapter extends ModuleAdapter<SettingsScreen.Module> {
  /**
   * SettingsView is the only class this module declares it injects.
   */
  private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.settings.SettingsView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };


  public SettingsScreen$Module$$ModuleAdapter() {
    // The flags match the annotation on SettingsScreen.Module: not overriding, not complete, and
    // library.
    super(SettingsScreen.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, SettingsScreen.Module module) {
    // This key string must equal the one the presenter adapter requests for viewState, or that
    // request will not find this binding.
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
  }

  /**
   * A {@code @Provides}-annotated method binding.
   */
  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
    private final SettingsScreen.Module module;

    public ProvideViewStateProvidesAdapter(SettingsScreen.Module module) {
      // The true argument marks the binding singleton, which matches @Singleton on
      // provideViewState.
      super("android.util.SparseArray<android.os.Parcelable>", true, "com.syterix.fitmama.screens.settings.SettingsScreen.Module", "provideViewState");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SparseArray<Parcelable> get() {
      return module.provideViewState();
    }
  }
}
