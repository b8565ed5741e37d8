/*
 * Registers TutorialScreen.Module with Dagger. It declares that the module injects TutorialView's
 * members and contributes one binding, the SparseArray of Parcelable view state, which is obtained
 * by calling the module's provideViewState.
 */
package com.syterix.fitmama.screens.tutorial;

import android.os.Parcelable;
import android.util.SparseArray;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class TutorialScreen$Module$$ModuleAdapter extends ModuleAdapter<TutorialScreen.Module> {
  private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.tutorial.TutorialView" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public TutorialScreen$Module$$ModuleAdapter() {
    // Mirrors the module annotation: not overriding, not complete and a library, so Dagger accepts
    // bindings that must come from MainModule.
    super(TutorialScreen.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, TutorialScreen.Module module) {
    // This key string must exactly match the key consumers request, as the presenter's attach
    // does.
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
  }

  /**
   * Binding for the {@code @Provides} method {@code provideViewState} of {@link TutorialScreen.Module}.
   */
  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
    private final TutorialScreen.Module module;

    public ProvideViewStateProvidesAdapter(TutorialScreen.Module module) {
      super("android.util.SparseArray<android.os.Parcelable>", true, "com.syterix.fitmama.screens.tutorial.TutorialScreen.Module", "provideViewState");
      this.module = module;
      // Marks the binding as library so it is not reported as unused.
      setLibrary(true);
    }

    @Override public SparseArray<Parcelable> get() {
      // Returns the state the module captured when it was built, which may be null.
      return module.provideViewState();
    }
  }
}
