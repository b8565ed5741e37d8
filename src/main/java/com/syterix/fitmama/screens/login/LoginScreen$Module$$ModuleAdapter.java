/*
 * Registers LoginScreen.Module with Dagger's runtime graph. The adapter declares which members
 * keys the module can inject, along with its complete and library flags. getBindings then
 * contributes one provider for the key SparseArray<Parcelable>, and that provider calls the
 * module's provideViewState.
 */
package com.syterix.fitmama.screens.login;

import android.os.Parcelable;
import android.util.SparseArray;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Module adapter for {@code LoginScreen.Module}; contributes its {@code @Provides}
 * methods as bindings.
 */
public final class LoginScreen$Module$$ModuleAdapter extends ModuleAdapter<LoginScreen.Module> {
  private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.login.LoginView", "members/com.syterix.fitmama.screens.register.RegisterView",  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LoginScreen$Module$$ModuleAdapter() {
    // The arguments mirror the module annotation: no overrides, not complete, and library set.
    // INJECTS lists LoginView and RegisterView by their members keys.
    super(com.syterix.fitmama.screens.login.LoginScreen.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup bindings, LoginScreen.Module module) {
    bindings.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
  }

  /**
   * A {@code Provides} method binding adapter that provides a {@code Binding}
   * for {@code @Provides} {@code android.util.SparseArray<android.os.Parcelable>} method.
   */
  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>>
      implements Provider<SparseArray<Parcelable>> {
    private final LoginScreen.Module module;

    public ProvideViewStateProvidesAdapter(LoginScreen.Module module) {
      // The singleton flag is false, so get runs on every request, yet each call still returns the
      // one SparseArray reference the module holds.
      super("android.util.SparseArray<android.os.Parcelable>", false, "com.syterix.fitmama.screens.login.LoginScreen.Module", "provideViewState");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SparseArray<Parcelable> get() {
      return module.provideViewState();
    }
  }
}
