/*
 * Registers the three values that the details screen's module supplies, so the injector can hand
 * them to the details presenter. getBindings ties each key string to a small adapter that holds
 * the module instance and calls the matching provider method on get(). These key strings must
 * match, character for character, the keys that the presenter's inject adapter requests. The view
 * state binding is marked singleton, while the two HTML strings are fetched from the module again
 * on each get().
 */
package com.syterix.fitmama.screens.details;

import android.os.Parcelable;
import android.util.SparseArray;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Module adapter contributing the bindings of {@link DetailsScreen.Module}.
 *
 * <p>Generated code - do not modify!
 */
public final class DetailsScreen$Module$$ModuleAdapter extends ModuleAdapter<com.syterix.fitmama.screens.details.DetailsScreen.Module> {
  /**
   * Types this module may inject; DetailsView's members are the single entry.
   */
  private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.details.DetailsView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public  DetailsScreen$Module$$ModuleAdapter() {
    // The flags after INCLUDES mark the module as not overriding, incomplete and a library,
    // matching the @dagger.Module annotation on DetailsScreen.Module: incomplete lets it rely on
    // bindings from MainModule, and library keeps its unused bindings from being reported.
    super(com.syterix.fitmama.screens.details.DetailsScreen.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, com.syterix.fitmama.screens.details.DetailsScreen.Module module) {
    // A key is the optional qualifier annotation, a slash, then the type, so the two String
    // bindings differ only by their @Named value.
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=BM_INSTRUCTIONS)/java.lang.String", new ProvideInstructionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=BM_RIGHTWRONG)/java.lang.String", new ProvideRightwrongsProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding} for method {@link DetailsScreen.Module#provideViewState()}.
   */
  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
    private final DetailsScreen.Module module;

    public ProvideViewStateProvidesAdapter(DetailsScreen.Module module) {
      // The true argument makes this binding a singleton, so the first SparseArray returned is
      // reused, in line with @Singleton on provideViewState.
      super("android.util.SparseArray<android.os.Parcelable>", true, "com.syterix.fitmama.screens.details.DetailsScreen.Module", "provideViewState");
      this.module = module;
      setLibrary(true);
    }

    @Override public SparseArray<Parcelable> get() {
      return module.provideViewState();
    }
  }

  /**
   * A {@link ProvidesBinding} for method {@link DetailsScreen.Module#provideInstructions()}.
   */
  public static final class ProvideInstructionsProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
    private final DetailsScreen.Module module;

    public ProvideInstructionsProvidesAdapter(DetailsScreen.Module module) {
      // False here means no caching: each request calls provideInstructions again, and the same
      // holds for the right/wrong binding below.
      super("@javax.inject.Named(value=BM_INSTRUCTIONS)/java.lang.String", false, "com.syterix.fitmama.screens.details.DetailsScreen.Module", "provideInstructions");
      this.module = module;
      setLibrary(true);
    }

    @Override public String get() {
      return module.provideInstructions();
    }
  }

  /**
   * A {@link ProvidesBinding} for method {@link DetailsScreen.Module#provideRightwrongs()}.
   */
  public static final class ProvideRightwrongsProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
    private final DetailsScreen.Module module;

    public ProvideRightwrongsProvidesAdapter(DetailsScreen.Module module) {
      super("@javax.inject.Named(value=BM_RIGHTWRONG)/java.lang.String", false, "com.syterix.fitmama.screens.details.DetailsScreen.Module", "provideRightwrongs");
      this.module = module;
      setLibrary(true);
    }

    @Override public String get() {
      return module.provideRightwrongs();
    }
  }
}
