/*
 * Creates and injects the settings presenter for Dagger. attach asks the linker for one binding
 * per constructor parameter, and also for the members binding of MainPresenter. getDependencies
 * reports the eleven constructor bindings as provision dependencies and MainPresenter's binding as
 * a members dependency. get calls the constructor with one value from each binding and then calls
 * injectMembers, which hands the object to the superclass binding. attach must run before get or
 * injectMembers.
 */
package com.syterix.fitmama.screens.settings;

import android.app.Application;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.screens.settings.SettingsScreen.Presenter;
import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.data.prefs.BooleanPreference;
import com.dortero.arch.data.prefs.FloatPreference;
import com.dortero.arch.data.prefs.IntPreference;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import flow.Flow;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<Presenter>} implementation which satisfies
 * Dagger's required API while delegating to constructor and field or method
 * injections on {@link Presenter}.
 */
public final class SettingsScreen$Presenter$$InjectAdapter extends Binding<Presenter> implements Provider<Presenter>, MembersInjector<Presenter> {
  /**
   * Each field holds the resolved binding for one Presenter constructor parameter and stays null
   * until attach runs.
   */
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<DataService> dataService;
  private Binding<BooleanPreference> silenceModePref;
  private Binding<BooleanPreference> wiFiStreamingPref;
  private Binding<BooleanPreference> emailUpdatesPref;
  private Binding<FloatPreference> speedDefaultPref;
  private Binding<Application> application;
  private Binding<IntPreference> workoutCompletes;
  private Binding<MainPresenter> supertype;

  public SettingsScreen$Presenter$$InjectAdapter() {
    // This binding has both a provide key and a members key, so it can construct a Presenter as
    // well as inject one; true marks it singleton, matching @Singleton on Presenter.
    super("com.syterix.fitmama.screens.settings.SettingsScreen$Presenter", "members/com.syterix.fitmama.screens.settings.SettingsScreen$Presenter", true, Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", Presenter.class, getClass().getClassLoader());
    dataService = (Binding<DataService>) linker.requestBinding("com.syterix.fitmama.data.DataService", Presenter.class, getClass().getClassLoader());
    // A qualified key starts with its annotation, which is what keeps the three BooleanPreference
    // requests on separate bindings; a wrong qualifier would inject a different preference.
    silenceModePref = (Binding<BooleanPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.SilentmodeQualifier()/com.dortero.arch.data.prefs.BooleanPreference", Presenter.class, getClass().getClassLoader());
    wiFiStreamingPref = (Binding<BooleanPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.WiFiStreamingQualifier()/com.dortero.arch.data.prefs.BooleanPreference", Presenter.class, getClass().getClassLoader());
    emailUpdatesPref = (Binding<BooleanPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.EmailUpdatesQualifier()/com.dortero.arch.data.prefs.BooleanPreference", Presenter.class, getClass().getClassLoader());
    speedDefaultPref = (Binding<FloatPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.SpeedDefaultQualifier()/com.dortero.arch.data.prefs.FloatPreference", Presenter.class, getClass().getClassLoader());
    application = (Binding<Application>) linker.requestBinding("android.app.Application", Presenter.class, getClass().getClassLoader());
    workoutCompletes = (Binding<IntPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.WorkoutCompletesQualifier()/com.dortero.arch.data.prefs.IntPreference", Presenter.class, getClass().getClassLoader());
    // The extra flags request MainPresenter's field injections without requiring it to have any,
    // and mark the lookup as library.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Provision dependencies are needed to call the constructor; the superclass binding goes only
    // into the members set because it fills fields on an existing instance.
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    getBindings.add(dataService);
    getBindings.add(silenceModePref);
    getBindings.add(wiFiStreamingPref);
    getBindings.add(emailUpdatesPref);
    getBindings.add(speedDefaultPref);
    getBindings.add(application);
    getBindings.add(workoutCompletes);
    injectMembersBindings.add(supertype);
  }

  @Override
  public Presenter get() {
    // The argument order must follow the constructor's parameter order; swapping two
    // BooleanPreference or other same-typed arguments would still compile but would wire the wrong
    // preference.
    Presenter result = new Presenter(viewState.get(), flow.get(), actionBarOwner.get(), restClient.get(), dataService.get(), silenceModePref.get(), wiFiStreamingPref.get(), emailUpdatesPref.get(), speedDefaultPref.get(), application.get(), workoutCompletes.get());
    // Constructor injection happens first and superclass field injection second, so the returned
    // presenter is fully injected.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(Presenter object) {
    // Presenter has no @Inject fields of its own, so members injection consists only of
    // MainPresenter's part.
    supertype.injectMembers(object);
  }

}
