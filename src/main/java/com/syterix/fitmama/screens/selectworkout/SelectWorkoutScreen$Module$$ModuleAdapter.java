/*
 * Registers, for one Dagger 1 object graph, the three values that SelectWorkoutScreen.Module
 * provides: the view-state SparseArray, the body area and the time interval. getBindings hands the
 * graph one ProvidesBinding per value, keyed by the type's string form. Each binding keeps the
 * module instance and calls the matching module method whenever its get runs. The key strings must
 * equal the ones the presenter's inject adapter requests, character for character, or the graph
 * cannot link them.
 */
package com.syterix.fitmama.screens.selectworkout;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.types.EBodyAreaTypes;
import com.syterix.fitmama.types.ETimeIntervalTypes;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Extracts bindings from {@link SelectWorkoutScreen.Module}.
 */
public final class SelectWorkoutScreen$Module$$ModuleAdapter extends ModuleAdapter<SelectWorkoutScreen.Module> {
  /**
   * Only SelectWorkoutView is listed as an injection entry point; the "members/" prefix marks a
   * members-injection key rather than a provision key.
   */
  private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.selectworkout.SelectWorkoutView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {};

  public SelectWorkoutScreen$Module$$ModuleAdapter() {
    // The flags mirror the @dagger.Module annotation: not overriding, incomplete (so the graph it
    // is added to must supply everything else the presenter needs) and a library (unused bindings
    // are not reported).
    super(SelectWorkoutScreen.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, SelectWorkoutScreen.Module module) {
    // Each contribution pairs a key with an adapter bound to this module instance, so a different
    // Module object yields different values.
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
    map.contributeProvidesBinding("com.syterix.fitmama.types.EBodyAreaTypes", new ProvideAreaTypesProvidesAdapter(module));
    map.contributeProvidesBinding("com.syterix.fitmama.types.ETimeIntervalTypes", new ProvideTimeIntervalTypesProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding binding}.
   *
   * <p>{@link SparseArray} --> {@link SelectWorkoutScreen.Module#provideViewState()}.</p>
   */
  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
    private final SelectWorkoutScreen.Module module;

    public ProvideViewStateProvidesAdapter(SelectWorkoutScreen.Module module) {
      // The false argument marks the binding as not singleton, so each get calls provideViewState
      // again; that method returns the same stored array reference each time, which may be null.
      super("android.util.SparseArray<android.os.Parcelable>", false, "com.syterix.fitmama.screens.selectworkout.SelectWorkoutScreen.Module", "provideViewState");
      this.module = module;
      // Marks the binding as library so the graph does not complain when nothing consumes it.
      setLibrary(true);
    }

    @Override
    public SparseArray<Parcelable> get() {
      return module.provideViewState();
    }
  }

  /**
   * A {@link ProvidesBinding binding}.
   *
   * <p>{@link EBodyAreaTypes} --> {@link SelectWorkoutScreen.Module#provideAreaTypes()}.</p>
   */
  public static final class ProvideAreaTypesProvidesAdapter extends ProvidesBinding<EBodyAreaTypes> implements Provider<EBodyAreaTypes> {
    private final SelectWorkoutScreen.Module module;

    public ProvideAreaTypesProvidesAdapter(SelectWorkoutScreen.Module module) {
      super("com.syterix.fitmama.types.EBodyAreaTypes", false, "com.syterix.fitmama.screens.selectworkout.SelectWorkoutScreen.Module", "provideAreaTypes");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public EBodyAreaTypes get() {
      // Delegates straight to the module; nothing is cached at this layer.
      return module.provideAreaTypes();
    }
  }

  /**
   * A {@link ProvidesBinding binding}.
   *
   * <p>{@link ETimeIntervalTypes} --> {@link SelectWorkoutScreen.Module#provideTimeIntervalTypes()}.</p>
   */
  public static final class ProvideTimeIntervalTypesProvidesAdapter extends ProvidesBinding<ETimeIntervalTypes> implements Provider<ETimeIntervalTypes> {
    private final SelectWorkoutScreen.Module module;

    public ProvideTimeIntervalTypesProvidesAdapter(SelectWorkoutScreen.Module module) {
      super("com.syterix.fitmama.types.ETimeIntervalTypes", false, "com.syterix.fitmama.screens.selectworkout.SelectWorkoutScreen.Module", "provideTimeIntervalTypes");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ETimeIntervalTypes get() {
      return module.provideTimeIntervalTypes();
    }
  }
}
