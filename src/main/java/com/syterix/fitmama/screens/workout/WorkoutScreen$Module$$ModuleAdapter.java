/*
 * Registers the two provider methods of WorkoutScreen.Module with Dagger's object graph under
 * their string keys. getBindings adds one binding per key. Each binding's get() calls straight
 * back into the module instance it was built with, so the graph receives whatever workout and view
 * state that module holds.
 */
package com.syterix.fitmama.screens.workout;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.data.db.datas.Workout;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class WorkoutScreen$Module$$ModuleAdapter extends ModuleAdapter<WorkoutScreen.Module> {
  private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.workout.WorkoutView" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public WorkoutScreen$Module$$ModuleAdapter() {
    // Passes the INJECTS list and flags that match the module annotation: no overrides, not
    // complete, library. Not being complete lets the module depend on bindings from its parent
    // graph.
    super(WorkoutScreen.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, WorkoutScreen.Module module) {
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
    map.contributeProvidesBinding("com.syterix.fitmama.data.db.datas.Workout", new ProvideWorkoutProvidesAdapter(module));
  }

  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>>
      implements Provider<SparseArray<Parcelable>> {
    private final WorkoutScreen.Module module;

    public ProvideViewStateProvidesAdapter(WorkoutScreen.Module module) {
      // The false flag makes the binding non-singleton, so every request calls provideViewState
      // again. The key string must match the one used in getBindings and by consumers.
      super("android.util.SparseArray<android.os.Parcelable>", false, "com.syterix.fitmama.screens.workout.WorkoutScreen.Module", "provideViewState");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SparseArray<Parcelable> get() {
      return module.provideViewState();
    }
  }

  public static final class ProvideWorkoutProvidesAdapter extends ProvidesBinding<Workout>
      implements Provider<Workout> {
    private final WorkoutScreen.Module module;

    public ProvideWorkoutProvidesAdapter(WorkoutScreen.Module module) {
      super("com.syterix.fitmama.data.db.datas.Workout", false, "com.syterix.fitmama.screens.workout.WorkoutScreen.Module", "provideWorkout");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Workout get() {
      return module.provideWorkout();
    }
  }
}
