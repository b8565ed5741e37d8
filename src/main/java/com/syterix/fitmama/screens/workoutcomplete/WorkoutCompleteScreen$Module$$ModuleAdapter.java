/*
 * Registers WorkoutCompleteScreen.Module with the Dagger object graph. It declares that the module
 * may inject WorkoutCompleteView and contributes one binding, keyed by the SparseArray<Parcelable>
 * type string, whose get() delegates to the module's provideViewState(). The key string must
 * match, character for character, the one consumers request, as the presenter's adapter does for
 * its viewState.
 */
package com.syterix.fitmama.screens.workoutcomplete;

import android.os.Parcelable;
import android.util.SparseArray;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class WorkoutCompleteScreen$Module$$ModuleAdapter extends ModuleAdapter<WorkoutCompleteScreen.Module> {

  /**
   * A "members/" key means this module may inject fields of WorkoutCompleteView, matching injects
   * = WorkoutCompleteView.class.
   */
  private static final String[] INJECTS = {
    "members/com.syterix.fitmama.screens.workoutcomplete.WorkoutCompleteView",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public WorkoutCompleteScreen$Module$$ModuleAdapter() {
    // The trailing flags are overrides false, complete false and library true, mirroring the
    // @dagger.Module attributes.
    super(WorkoutCompleteScreen.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Contributes the view state provided by the module to the object graph.
   */
  @Override public void getBindings(BindingsGroup map, WorkoutCompleteScreen.Module module) {
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
  }

  /**
   * Binding for the view state returned by {@code Module.provideViewState()}.
   */
  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
    private final WorkoutCompleteScreen.Module module;

    public ProvideViewStateProvidesAdapter(WorkoutCompleteScreen.Module module) {
      // True marks the binding singleton, matching @Singleton, so the graph keeps the first value
      // it gets.
      super("android.util.SparseArray<android.os.Parcelable>", true, "com.syterix.fitmama.screens.workoutcomplete.WorkoutCompleteScreen.Module", "provideViewState");
      this.module = module;
      // Library bindings are not reported as errors when nothing in the graph uses them.
      setLibrary(true);
    }

    @Override public SparseArray<Parcelable> get() {
      // Returns the array the module was built with, so every consumer in this graph shares one
      // view-state instance.
      return module.provideViewState();
    }
  }
}
