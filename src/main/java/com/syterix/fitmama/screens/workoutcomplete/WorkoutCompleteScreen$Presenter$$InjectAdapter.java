/*
 * Tells Dagger how to build and inject WorkoutCompleteScreen.Presenter. attach() resolves, through
 * the Linker, one binding per constructor argument plus a members binding for MainPresenter, and
 * getDependencies() reports them. get() builds the presenter from the bindings' current values and
 * then runs members injection for the superclass. attach must run before get or injectMembers,
 * since until then every binding field is null.
 */
package com.syterix.fitmama.screens.workoutcomplete;

import android.app.Application;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.data.prefs.BooleanPreference;
import com.dortero.arch.data.prefs.IntPreference;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import flow.Flow;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's inject constructor.  This binding is also used for members
 * injection of non-constructed instances of the class.
 */
public final class WorkoutCompleteScreen$Presenter$$InjectAdapter extends Binding<WorkoutCompleteScreen.Presenter> implements Provider<WorkoutCompleteScreen.Presenter>, MembersInjector<WorkoutCompleteScreen.Presenter> {
  /**
   * Bindings for the twelve constructor arguments, in constructor order; all are filled by attach.
   */
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<DataService> dataService;
  private Binding<IntPreference> workoutCounterPref;
  private Binding<BooleanPreference> feedbackGooglePref;
  private Binding<Application> application;
  private Binding<BooleanPreference> wiFiStreamingPref;
  private Binding<IntPreference> workoutCompletes;
  private Binding<IntPreference> lastClearWeek;
  private Binding<Picasso> picasso;
  /**
   * Members-injection binding for MainPresenter, used to inject whatever fields or methods the
   * superclass declares.
   */
  private Binding<MainPresenter> supertype;

  public WorkoutCompleteScreen$Presenter$$InjectAdapter() {
    // Arguments are the provide key, the members key, singleton true (matching @Singleton), and
    // the class that requires the binding.
    super("com.syterix.fitmama.screens.workoutcomplete.WorkoutCompleteScreen$Presenter", "members/com.syterix.fitmama.screens.workoutcomplete.WorkoutCompleteScreen$Presenter", true, WorkoutCompleteScreen.Presenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", WorkoutCompleteScreen.Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", WorkoutCompleteScreen.Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", WorkoutCompleteScreen.Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", WorkoutCompleteScreen.Presenter.class, getClass().getClassLoader());
    dataService = (Binding<DataService>) linker.requestBinding("com.syterix.fitmama.data.DataService", WorkoutCompleteScreen.Presenter.class, getClass().getClassLoader());
    // Qualified keys prefix the type with the qualifier annotation, so the three IntPreferences
    // and the three BooleanPreferences each resolve to separate bindings despite sharing a type.
    workoutCounterPref = (Binding<IntPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.WorkoutCounterQualifier()/com.dortero.arch.data.prefs.IntPreference", WorkoutCompleteScreen.Presenter.class, getClass().getClassLoader());
    feedbackGooglePref = (Binding<BooleanPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.FeedbackGoogleQualifier()/com.dortero.arch.data.prefs.BooleanPreference", WorkoutCompleteScreen.Presenter.class, getClass().getClassLoader());
    application = (Binding<Application>) linker.requestBinding("android.app.Application", WorkoutCompleteScreen.Presenter.class, getClass().getClassLoader());
    wiFiStreamingPref = (Binding<BooleanPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.WiFiStreamingQualifier()/com.dortero.arch.data.prefs.BooleanPreference", WorkoutCompleteScreen.Presenter.class, getClass().getClassLoader());
    workoutCompletes = (Binding<IntPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.WorkoutCompletesQualifier()/com.dortero.arch.data.prefs.IntPreference", WorkoutCompleteScreen.Presenter.class, getClass().getClassLoader());
    lastClearWeek = (Binding<IntPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.LastClearWeekQualifier()/com.dortero.arch.data.prefs.IntPreference", WorkoutCompleteScreen.Presenter.class, getClass().getClassLoader());
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", WorkoutCompleteScreen.Presenter.class, getClass().getClassLoader());
    // mustHaveInjections false lets MainPresenter have no injectable members without an error, and
    // library true keeps the binding from being flagged as unused.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", WorkoutCompleteScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect their dependencies as reported by
   * {@code Linker.requestBinding()} during {@code #attach}.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments go to getBindings; the superclass members binding goes to
    // injectMembersBindings, since it is only applied to an existing object.
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    getBindings.add(dataService);
    getBindings.add(workoutCounterPref);
    getBindings.add(feedbackGooglePref);
    getBindings.add(application);
    getBindings.add(wiFiStreamingPref);
    getBindings.add(workoutCompletes);
    getBindings.add(lastClearWeek);
    getBindings.add(picasso);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully-provisioned instance satisfying this binding.
   */
  @Override public WorkoutCompleteScreen.Presenter get() {
    // Argument order must match the constructor's parameters. workoutCounterPref, workoutCompletes
    // and lastClearWeek are all IntPreference, so swapping them would still compile but would wire
    // the wrong preferences.
    WorkoutCompleteScreen.Presenter result = new WorkoutCompleteScreen.Presenter(viewState.get(), flow.get(), actionBarOwner.get(), restClient.get(), dataService.get(), workoutCounterPref.get(), feedbackGooglePref.get(), application.get(), wiFiStreamingPref.get(), workoutCompletes.get(), lastClearWeek.get(), picasso.get());
    // Members injection runs after construction, so the superclass fields are set before the
    // presenter is returned.
    injectMembers(result);
    return result;
  }

  /**
   * Injects members directly, skipping the constructor.  This is used by {@code MembersInjectors}
   * and to inject fields and methods on existing instances of the class.
   */
  @Override public void injectMembers(WorkoutCompleteScreen.Presenter object) {
    supertype.injectMembers(object);
  }

}
