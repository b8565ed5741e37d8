/*
 * Registers the single provider of SubscribeScreen.Module with Dagger's runtime graph. The
 * constructor declares that the module injects SubscribeView and includes no other modules.
 * getBindings contributes one singleton binding, keyed by the SparseArray<Parcelable> type string,
 * whose get calls provideViewState on the given module instance.
 */
package com.syterix.fitmama.screens.subscribe;

import android.os.Parcelable;
import android.util.SparseArray;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class SubscribeScreen$Module$$ModuleAdapter extends ModuleAdapter<SubscribeScreen.Module> {
  private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.subscribe.SubscribeView" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SubscribeScreen$Module$$ModuleAdapter() {
    // The arguments follow the @Module attributes: no overrides, complete is false, and library is
    // true.
    super(SubscribeScreen.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, SubscribeScreen.Module module) {
    // The key string must match exactly the key that consumers request, such as the presenter
    // adapter's request for SparseArray<Parcelable>.
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
  }

  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
    private final SubscribeScreen.Module module;

    public ProvideViewStateProvidesAdapter(SubscribeScreen.Module module) {
      // true marks the binding singleton, matching @Singleton on provideViewState; the last two
      // arguments name the source module and method.
      super("android.util.SparseArray<android.os.Parcelable>", true, "com.syterix.fitmama.screens.subscribe.SubscribeScreen.Module", "provideViewState");
      this.module = module;
      // As a library binding it is not reported when nothing in the graph uses it.
      setLibrary(true);
    }

    @Override public SparseArray<Parcelable> get() {
      return module.provideViewState();
    }
  }
}
