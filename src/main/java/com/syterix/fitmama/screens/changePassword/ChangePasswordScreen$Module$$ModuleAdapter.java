/*
 * Tells Dagger's object graph what ChangePasswordScreen.Module provides and how. getBindings adds
 * one binding, keyed by the SparseArray<Parcelable> type string, whose get() calls
 * provideViewState on the module instance it was given. The graph therefore hands out whatever
 * array that module was built with.
 */
package com.syterix.fitmama.screens.changePassword;

import android.os.Parcelable;
import android.util.SparseArray;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link ChangePasswordScreen.Module}.
 */
public final class ChangePasswordScreen$Module$$ModuleAdapter extends ModuleAdapter<ChangePasswordScreen.Module> {
  private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.changePassword.ChangePasswordView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ChangePasswordScreen$Module$$ModuleAdapter() {
    // The arguments follow the @dagger.Module settings: members injection for ChangePasswordView,
    // no static injections or includes, not overriding, incomplete (complete = false), and a
    // library.
    super(ChangePasswordScreen.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, ChangePasswordScreen.Module module) {
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
  }

  /**
   * A {@code Binding<SparseArray<Parcelable>>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link ChangePasswordScreen.Module#provideViewState()}.
   */
  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
    private final ChangePasswordScreen.Module module;

    public ProvideViewStateProvidesAdapter(ChangePasswordScreen.Module module) {
      // The true flag marks the binding as singleton, matching @Singleton on provideViewState, so
      // the graph keeps the first result instead of calling the module again.
      super("android.util.SparseArray<android.os.Parcelable>", true, "com.syterix.fitmama.screens.changePassword.ChangePasswordScreen.Module", "provideViewState");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SparseArray<Parcelable> get() {
      return module.provideViewState();
    }
  }
}
