package com.syterix.fitmama.screens.information;

import android.os.Parcelable;
import android.util.SparseArray;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manuals representation of the {@literal @}{@link dagger.Module} contract for
 * loading into a {@link dagger.ObjectGraph}.
 *
 */
public final class InformationScreen$Module$$ModuleAdapter extends ModuleAdapter<InformationScreen.Module> {
  /**
   * Members key that this module may inject. It must equal the key registered by InformationView's
   * adapter.
   */
  private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.information.InformationView", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public InformationScreen$Module$$ModuleAdapter() {
    // The arguments mirror the annotation: injects, no static injections, overrides false, no
    // includes, complete false, library true.
    super(InformationScreen.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, InformationScreen.Module module) {
    // This key string must exactly match the one the presenter's adapter requests for viewState,
    // or linking fails.
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
  }

  /**
   * A {@code ProvidesBinding} implementation which satisfies
   * Dagger's infrastructure requirements to inject the values
   * provided by the {@literal @}{@link dagger.Provides Provides}-annotated method
   * {@link InformationScreen.Module#provideViewState()}.
   *
   */
  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
    private final InformationScreen.Module module;

    public ProvideViewStateProvidesAdapter(InformationScreen.Module module) {
      // true marks the binding singleton, matching @Singleton. The last two strings name the
      // provider method in error messages.
      super("android.util.SparseArray<android.os.Parcelable>", true, "com.syterix.fitmama.screens.information.InformationScreen.Module", "provideViewState");
      this.module = module;
      setLibrary(true);
    }

    @Override public SparseArray<Parcelable> get() {
      // Delegates to the module. The singleton flag lets the graph reuse one result instead of
      // calling this on every request.
      return module.provideViewState();
    }
  }
}
