/*
 * Adapts RegisterScreen.Module to Dagger's runtime: the constructor passes the module class, one
 * members-injection key for RegisterView and the flags (not overriding, not complete, library) to
 * ModuleAdapter. getBindings then contributes a single binding keyed by the
 * SparseArray<Parcelable> type string. That binding's get delegates to the module instance's
 * provideViewState, so whatever state the module was built with is what injected consumers
 * receive.
 */
package com.syterix.fitmama.screens.register;

import android.os.Parcelable;
import android.util.SparseArray;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class RegisterScreen$Module$$ModuleAdapter extends ModuleAdapter<RegisterScreen.Module> {
  private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.register.RegisterView" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public RegisterScreen$Module$$ModuleAdapter() {
    super(RegisterScreen.Module.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, RegisterScreen.Module module) {
    // The key string must match, character for character, the key that consumers such as the
    // presenter's adapter request, or lookup fails.
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
  }

  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
    private final RegisterScreen.Module module;

    public ProvideViewStateProvidesAdapter(RegisterScreen.Module module) {
      // The true argument marks the binding as singleton, matching @Singleton on provideViewState;
      // the last two arguments name the declaring module and method.
      super("android.util.SparseArray<android.os.Parcelable>", true, "com.syterix.fitmama.screens.register.RegisterScreen.Module", "provideViewState");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SparseArray<Parcelable> get() {
      return module.provideViewState();
    }
  }
}
