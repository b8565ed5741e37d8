/*
 * Registers the module's one provides method with the Dagger 1 graph. getBindings contributes a
 * single binding keyed by the SparseArray<Parcelable> type string. That binding's get calls
 * provideViewState on the module instance it was built with. The constructor marks the module as a
 * library that is neither complete nor overriding. It lists MyProgressView as its injection entry
 * and includes no other modules.
 */
package com.syterix.fitmama.screens.myprogress;

import android.os.Parcelable;
import android.util.SparseArray;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @}{@link dagger.Provides} methods for {@link MyProgressScreen.Module}.
 */
public final class MyProgressScreen$Module$$ModuleAdapter extends ModuleAdapter<MyProgressScreen.Module> {
  /**
   * The "members/" prefix names MyProgressView as a members-injection entry point.
   */
  private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.myprogress.MyProgressView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public MyProgressScreen$Module$$ModuleAdapter() {
    super(MyProgressScreen.Module.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, MyProgressScreen.Module module) {
    // This key string must match the one the presenter's adapter requests exactly, or that
    // dependency stays unresolved.
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
  }

  /**
   * A {@code @}{@link dagger.Provides @Provides} method's link to the provider graph.
   */
  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
    private final MyProgressScreen.Module module;

    public ProvideViewStateProvidesAdapter(MyProgressScreen.Module module) {
      // false marks the binding as not a singleton, so each get calls the module again. The module
      // returns the same stored array each time.
      super("android.util.SparseArray<android.os.Parcelable>", false, "com.syterix.fitmama.screens.myprogress.MyProgressScreen.Module", "provideViewState");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Passes through whatever the module holds, which may be null.
     */
    @Override public SparseArray<Parcelable> get() {
      return module.provideViewState();
    }
  }
}
