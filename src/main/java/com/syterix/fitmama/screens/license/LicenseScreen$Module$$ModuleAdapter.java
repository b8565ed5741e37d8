/*
 * Registers the single @Provides method of LicenseScreen.Module with the Dagger 1 graph. The key
 * SparseArray<Parcelable> then resolves to the view state the module instance was built with.
 */
package com.syterix.fitmama.screens.license;

import android.os.Parcelable;
import android.util.SparseArray;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link LicenseScreen.Module}.
 */
public final class LicenseScreen$Module$$ModuleAdapter extends ModuleAdapter<LicenseScreen.Module> {
  /**
   * Lists LicenseView's members key, which lets the screen graph inject a LicenseView.
   */
  private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.license.LicenseView" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public LicenseScreen$Module$$ModuleAdapter() {
    // The flags mirror the module annotation: it does not override, is not complete and is a
    // library module.
    super(LicenseScreen.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, LicenseScreen.Module module) {
    // This key string has to match the key LicenseScreen$Presenter$$InjectAdapter requests in
    // attach(), or the presenter cannot be linked.
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   * {@literal @Provides} com.syterix.fitmama.screens.license.LicenseScreen.Module.provideViewState()
   */
  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
    private final LicenseScreen.Module module;

    public ProvideViewStateProvidesAdapter(LicenseScreen.Module module) {
      // The true argument marks the binding as a singleton, following @Singleton on
      // provideViewState.
      super("android.util.SparseArray<android.os.Parcelable>", true, "com.syterix.fitmama.screens.license.LicenseScreen.Module", "provideViewState");
      this.module = module;
      // As a library binding, it raises no error if nothing in the graph uses it.
      setLibrary(true);
    }

    @Override public SparseArray<Parcelable> get() {
      // Returns whatever the module holds, which may be null.
      return module.provideViewState();
    }
  }
}
