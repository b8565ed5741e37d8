/*
 * Registers the Terms module with Dagger's runtime. It declares that TermsView members may be
 * injected from this module, that the module is incomplete and a library, and it contributes one
 * binding that supplies the screen's saved view state. The binding is keyed by the string form of
 * the generic type, and that key must match the one the presenter's adapter requests.
 */
package com.syterix.fitmama.screens.terms;

import android.os.Parcelable;
import android.util.SparseArray;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link TermsScreen.Module}.
 */
public final class TermsScreen$Module$$ModuleAdapter extends ModuleAdapter<TermsScreen.Module> {
  private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.terms.TermsView", };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public TermsScreen$Module$$ModuleAdapter() {
    super(TermsScreen.Module.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, TermsScreen.Module module) {
    // Each lookup of this key goes through the adapter, which calls back into this same module
    // instance.
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
  }

  /**
   * A {@code Provides} method for {@link TermsScreen.Module#provideViewState()}.
   */
  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
    private final TermsScreen.Module module;

    public ProvideViewStateProvidesAdapter(TermsScreen.Module module) {
      // The true argument marks the binding as a singleton, matching @Singleton on
      // provideViewState.
      super("android.util.SparseArray<android.os.Parcelable>", true, "com.syterix.fitmama.screens.terms.TermsScreen.Module", "provideViewState");
      this.module = module;
      setLibrary(true);
    }

    @Override public SparseArray<Parcelable> get() {
      // May return null when the screen has no saved state, since the module returns whatever it
      // was constructed with.
      return module.provideViewState();
    }
  }
}
