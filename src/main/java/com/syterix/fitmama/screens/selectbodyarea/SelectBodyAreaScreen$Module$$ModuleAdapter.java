/*
 * Registers SelectBodyAreaScreen.Module with Dagger. The constructor declares that the module
 * injects SelectBodyAreaView, is not complete and is a library module, which matches the module's
 * annotation. getBindings contributes one provider for SparseArray<Parcelable>, whose get forwards
 * to the module's provideViewState.
 */
package com.syterix.fitmama.screens.selectbodyarea;

import android.os.Parcelable;
import android.util.SparseArray;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Module adapter for {@link SelectBodyAreaScreen.Module}.
 */
public final class SelectBodyAreaScreen$Module$$ModuleAdapter extends ModuleAdapter<SelectBodyAreaScreen.Module> {
  /**
   * Members-injection key of SelectBodyAreaView, the type this module is allowed to inject.
   */
  private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaView" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = {
  };

  public SelectBodyAreaScreen$Module$$ModuleAdapter() {
    super(SelectBodyAreaScreen.Module.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false, true /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, SelectBodyAreaScreen.Module module) {
    // This key string must equal the one Presenter's inject adapter requests for its viewState
    // argument.
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
  }

  /**
   * Provides Binding for {@code SparseArray<Parcelable> provideViewState()}
   */
  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
    private final SelectBodyAreaScreen.Module module;

    public ProvideViewStateProvidesAdapter(SelectBodyAreaScreen.Module module) {
      // The true marks the binding as singleton, matching @Singleton on provideViewState.
      super("android.util.SparseArray<android.os.Parcelable>", true, "com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaScreen.Module", "provideViewState");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SparseArray<Parcelable> get() {
      return module.provideViewState();
    }
  }
}
