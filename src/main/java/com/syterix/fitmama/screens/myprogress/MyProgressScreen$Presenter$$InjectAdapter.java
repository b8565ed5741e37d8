/*
 * Lets Dagger 1 build MyProgressScreen.Presenter. attach asks the Linker for one binding per
 * constructor parameter, plus a members binding for the MainPresenter superclass. getDependencies
 * reports these so the graph can link them. get builds the presenter from their current values,
 * then runs superclass member injection. attach must run before get or injectMembers, because
 * every binding field starts as null. The true passed to super marks the binding as singleton,
 * matching the class's @Singleton.
 */
package com.syterix.fitmama.screens.myprogress;

import android.app.Application;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.data.prefs.IntPreference;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import flow.Flow;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding from an {@code @Inject}-annotated constructor.
 */
public final class MyProgressScreen$Presenter$$InjectAdapter extends Binding<MyProgressScreen.Presenter> implements Provider<MyProgressScreen.Presenter>, MembersInjector<MyProgressScreen.Presenter> {
  /**
   * One field per constructor parameter, each filled by attach; supertype is the superclass
   * members binding.
   */
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<DataService> dataService;
  private Binding<IntPreference> periodStatisticsPref;
  private Binding<IntPreference> workoutCompletes;
  private Binding<IntPreference> lastClearWeek;
  private Binding<Application> application;
  private Binding<MainPresenter> supertype;

  public MyProgressScreen$Presenter$$InjectAdapter() {
    super("com.syterix.fitmama.screens.myprogress.MyProgressScreen$Presenter", "members/com.syterix.fitmama.screens.myprogress.MyProgressScreen$Presenter", true, MyProgressScreen.Presenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", MyProgressScreen.Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", MyProgressScreen.Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", MyProgressScreen.Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", MyProgressScreen.Presenter.class, getClass().getClassLoader());
    dataService = (Binding<DataService>) linker.requestBinding("com.syterix.fitmama.data.DataService", MyProgressScreen.Presenter.class, getClass().getClassLoader());
    // The qualifier annotation is part of each key. That keeps the three IntPreference bindings
    // apart even though they share a type. Swapping two keys would silently swap the preferences
    // the presenter receives.
    periodStatisticsPref = (Binding<IntPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.PeriodStaticticsQualifier()/com.dortero.arch.data.prefs.IntPreference", MyProgressScreen.Presenter.class, getClass().getClassLoader());
    workoutCompletes = (Binding<IntPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.WorkoutCompletesQualifier()/com.dortero.arch.data.prefs.IntPreference", MyProgressScreen.Presenter.class, getClass().getClassLoader());
    lastClearWeek = (Binding<IntPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.LastClearWeekQualifier()/com.dortero.arch.data.prefs.IntPreference", MyProgressScreen.Presenter.class, getClass().getClassLoader());
    application = (Binding<Application>) linker.requestBinding("android.app.Application", MyProgressScreen.Presenter.class, getClass().getClassLoader());
    // This is requested by its members key, so it injects the inherited fields of MainPresenter
    // rather than constructing anything.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", MyProgressScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor dependencies go into getBindings, and the superclass members binding goes into
    // injectMembersBindings. This mirrors how get and injectMembers use them.
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    getBindings.add(dataService);
    getBindings.add(periodStatisticsPref);
    getBindings.add(workoutCompletes);
    getBindings.add(lastClearWeek);
    getBindings.add(application);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MyProgressScreen.Presenter get() {
    // Argument order must follow the constructor's parameters. periodStatisticsPref,
    // workoutCompletes and lastClearWeek map to the period, completes and clearWeek parameters in
    // that order.
    MyProgressScreen.Presenter result = new MyProgressScreen.Presenter(viewState.get(), flow.get(), actionBarOwner.get(), restClient.get(), dataService.get(), periodStatisticsPref.get(), workoutCompletes.get(), lastClearWeek.get(), application.get());
    // Member injection runs after the constructor returns, so inherited injected fields are not
    // yet set while the constructor runs.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyProgressScreen.Presenter object) {
    // Only superclass members are injected; the presenter's own state arrives entirely through its
    // constructor.
    supertype.injectMembers(object);
  }

}
