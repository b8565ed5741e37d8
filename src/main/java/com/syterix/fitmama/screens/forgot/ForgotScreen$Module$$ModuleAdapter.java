/*
 * Registers the forgot-password screen's module with the injector. getBindings contributes one
 * provides binding, keyed by the SparseArray<Parcelable> type string, whose get forwards to
 * Module.provideViewState on the module instance passed in. The INJECTS entry lets ForgotView be
 * member-injected from a graph built with this module.
 */
package com.syterix.fitmama.screens.forgot;

import android.os.Parcelable;
import android.util.SparseArray;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ForgotScreen$Module$$ModuleAdapter extends ModuleAdapter<ForgotScreen.Module> {
  private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.forgot.ForgotView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public ForgotScreen$Module$$ModuleAdapter() {
    // The flags mirror the module annotation: it overrides nothing, is not complete, and is a
    // library module.
    super(ForgotScreen.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ForgotScreen.Module module) {
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
  }

  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
    private final ForgotScreen.Module module;

    public ProvideViewStateProvidesAdapter(ForgotScreen.Module module) {
      // The true argument marks the binding singleton, matching @Singleton on provideViewState, so
      // the one view state is shared within the graph.
      super("android.util.SparseArray<android.os.Parcelable>", true, "com.syterix.fitmama.screens.forgot.ForgotScreen.Module", "provideViewState");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SparseArray<Parcelable> get() {
      return module.provideViewState();
    }
  }
}
