/*
 * Builds WorkoutScreen.Presenter for Dagger's object graph. attach must run first: it resolves one
 * binding per constructor parameter by its key, plus a members binding for MainPresenter.
 * Qualified preferences are keyed as the qualifier annotation followed by the type.
 * getDependencies then reports these bindings to the graph. get() pulls each value in constructor
 * order, creates the presenter and hands it to injectMembers, which fills the fields declared in
 * the superclass.
 */
package com.syterix.fitmama.screens.workout;

import android.app.Application;
import android.media.AudioManager;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.data.db.datas.Workout;
import com.syterix.fitmama.data.fs.FileStorageService;
import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.data.prefs.BooleanPreference;
import com.dortero.arch.data.prefs.FloatPreference;
import com.dortero.arch.data.prefs.IntPreference;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import flow.Flow;

import java.util.Set;

import javax.inject.Provider;

/**
 * Acts as both provider and members injector, and every Binding field stays null until attach is
 * called.
 */
public final class WorkoutScreen$Presenter$$InjectAdapter extends Binding<WorkoutScreen.Presenter> implements Provider<WorkoutScreen.Presenter>, MembersInjector<WorkoutScreen.Presenter> {
  private Binding<Workout> workout;
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<DataService> dataService;
  private Binding<AudioManager> audioManager;
  private Binding<BooleanPreference> silentModePref;
  private Binding<FloatPreference> speedDefaultPref;
  private Binding<Application> application;
  private Binding<FileStorageService> fileStorageService;
  private Binding<Bus> bus;
  private Binding<IntPreference> workoutCounterPref;
  private Binding<IntPreference> lastClearWeek;
  private Binding<IntPreference> workoutCompletes;
  /**
   * Members binding for the superclass, used only by injectMembers; it supplies no constructor
   * value.
   */
  private Binding<MainPresenter> supertype;

  public WorkoutScreen$Presenter$$InjectAdapter() {
    // The first key is the provide key that consumers use and the second is the members key. True
    // marks the presenter as a singleton, matching its @Singleton annotation.
    super("com.syterix.fitmama.screens.workout.WorkoutScreen$Presenter", "members/com.syterix.fitmama.screens.workout.WorkoutScreen$Presenter", true, WorkoutScreen.Presenter.class);
  }

  /**
   * Links this binding to the bindings of its dependencies.
   *
   * @param linker the binding factory used to create related bindings.
   */
  @Override
  public void attach(Linker linker) {
    workout = (Binding<Workout>) linker.requestBinding("com.syterix.fitmama.data.db.datas.Workout", WorkoutScreen.Presenter.class, getClass().getClassLoader());
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", WorkoutScreen.Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", WorkoutScreen.Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", WorkoutScreen.Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", WorkoutScreen.Presenter.class, getClass().getClassLoader());
    dataService = (Binding<DataService>) linker.requestBinding("com.syterix.fitmama.data.DataService", WorkoutScreen.Presenter.class, getClass().getClassLoader());
    audioManager = (Binding<AudioManager>) linker.requestBinding("android.media.AudioManager", WorkoutScreen.Presenter.class, getClass().getClassLoader());
    // Preference bindings of the same type are told apart only by their qualifier prefix. The
    // silent mode, speed, counter, last-week and completes preferences must each keep their own
    // qualifier key, or the wrong preference object would be injected.
    silentModePref = (Binding<BooleanPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.SilentmodeQualifier()/com.dortero.arch.data.prefs.BooleanPreference", WorkoutScreen.Presenter.class, getClass().getClassLoader());
    speedDefaultPref = (Binding<FloatPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.SpeedDefaultQualifier()/com.dortero.arch.data.prefs.FloatPreference", WorkoutScreen.Presenter.class, getClass().getClassLoader());
    application = (Binding<Application>) linker.requestBinding("android.app.Application", WorkoutScreen.Presenter.class, getClass().getClassLoader());
    fileStorageService = (Binding<FileStorageService>) linker.requestBinding("com.syterix.fitmama.data.fs.FileStorageService", WorkoutScreen.Presenter.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", WorkoutScreen.Presenter.class, getClass().getClassLoader());
    workoutCounterPref = (Binding<IntPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.WorkoutCounterQualifier()/com.dortero.arch.data.prefs.IntPreference", WorkoutScreen.Presenter.class, getClass().getClassLoader());
    lastClearWeek = (Binding<IntPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.LastClearWeekQualifier()/com.dortero.arch.data.prefs.IntPreference", WorkoutScreen.Presenter.class, getClass().getClassLoader());
    workoutCompletes = (Binding<IntPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.WorkoutCompletesQualifier()/com.dortero.arch.data.prefs.IntPreference", WorkoutScreen.Presenter.class, getClass().getClassLoader());
    // The extra flags let a superclass with no injectable members pass, and they mark the binding
    // as library-level.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", WorkoutScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor dependencies go into the first set and the superclass members binding into the
    // second. The graph uses both to check that everything is linked before get() runs.
    getBindings.add(workout);
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    getBindings.add(dataService);
    getBindings.add(audioManager);
    getBindings.add(silentModePref);
    getBindings.add(speedDefaultPref);
    getBindings.add(application);
    getBindings.add(fileStorageService);
    getBindings.add(bus);
    getBindings.add(workoutCounterPref);
    getBindings.add(lastClearWeek);
    getBindings.add(workoutCompletes);
    injectMembersBindings.add(supertype);
  }

  @Override
  public WorkoutScreen.Presenter get() {
    // The argument order must match the presenter's constructor exactly. Several parameters share
    // a type, such as the three IntPreference values, so a swap would still compile but pass the
    // wrong preference.
    WorkoutScreen.Presenter result = new WorkoutScreen.Presenter(workout.get(), viewState.get(), flow.get(), actionBarOwner.get(), restClient.get(), dataService.get(), audioManager.get(), silentModePref.get(), speedDefaultPref.get(), application.get(), fileStorageService.get(), bus.get(), workoutCounterPref.get(), lastClearWeek.get(), workoutCompletes.get());
    // Superclass fields are injected only after construction, so the presenter's constructor
    // cannot rely on them.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WorkoutScreen.Presenter object) {
    // Only the superclass has injected members here, so all of the work is delegated to it.
    supertype.injectMembers(object);
  }

}
