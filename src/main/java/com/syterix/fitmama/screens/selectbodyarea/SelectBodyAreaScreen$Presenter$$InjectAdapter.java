/*
 * Lets Dagger create SelectBodyAreaScreen.Presenter and inject its inherited members. attach must
 * run first: it looks up by key string a Binding for each constructor argument and for
 * MainPresenter's members, and the fields stay null until then. getDependencies reports those
 * bindings for graph checks. get calls the Presenter constructor with their values and then
 * injectMembers, which hands the new object to the MainPresenter members binding.
 */
package com.syterix.fitmama.screens.selectbodyarea;

import android.app.Application;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.UploadingContent;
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
 * A binding representing two items: A reference to {@link com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaScreen.Presenter Presenter}'s constructor and a
 * members injector for the Presenter class.
 */
public final class SelectBodyAreaScreen$Presenter$$InjectAdapter extends Binding<SelectBodyAreaScreen.Presenter> implements Provider<SelectBodyAreaScreen.Presenter>, MembersInjector<SelectBodyAreaScreen.Presenter> {
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<UploadingContent> uploadingContent;
  private Binding<IntPreference> timeIntervalPref;
  private Binding<IntPreference> workoutCompletes;
  private Binding<IntPreference> lastClearWeek;
  private Binding<IntPreference> bodyAreaQualifier;
  private Binding<Application> application;
  private Binding<MainPresenter> supertype;

  public SelectBodyAreaScreen$Presenter$$InjectAdapter() {
    // Passes the provide key, the members key, the singleton flag (true, matching @Singleton on
    // Presenter) and the class.
    super("com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaScreen$Presenter", "members/com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaScreen$Presenter", true, SelectBodyAreaScreen.Presenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override
  public void attach(Linker linker) {
    // This is the same string SelectBodyAreaScreen.Module contributes its view-state provider
    // under, so the module's array reaches the constructor.
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", SelectBodyAreaScreen.Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", SelectBodyAreaScreen.Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", SelectBodyAreaScreen.Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", SelectBodyAreaScreen.Presenter.class, getClass().getClassLoader());
    uploadingContent = (Binding<UploadingContent>) linker.requestBinding("com.syterix.fitmama.data.UploadingContent", SelectBodyAreaScreen.Presenter.class, getClass().getClassLoader());
    // Qualified keys put the qualifier annotation before the type, which keeps these four
    // IntPreference bindings distinct; swapping two key strings would feed the wrong preference to
    // the constructor without any error.
    timeIntervalPref = (Binding<IntPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.TimeWorkoutIntervalQualifier()/com.dortero.arch.data.prefs.IntPreference", SelectBodyAreaScreen.Presenter.class, getClass().getClassLoader());
    workoutCompletes = (Binding<IntPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.WorkoutCompletesQualifier()/com.dortero.arch.data.prefs.IntPreference", SelectBodyAreaScreen.Presenter.class, getClass().getClassLoader());
    lastClearWeek = (Binding<IntPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.LastClearWeekQualifier()/com.dortero.arch.data.prefs.IntPreference", SelectBodyAreaScreen.Presenter.class, getClass().getClassLoader());
    bodyAreaQualifier = (Binding<IntPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.BodyAreaQualifier()/com.dortero.arch.data.prefs.IntPreference", SelectBodyAreaScreen.Presenter.class, getClass().getClassLoader());
    application = (Binding<Application>) linker.requestBinding("android.app.Application", SelectBodyAreaScreen.Presenter.class, getClass().getClassLoader());
    // Requested by members key with the last two flags false and true, so MainPresenter's field
    // injection is linked as a library binding without requiring it to have injectable members.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", SelectBodyAreaScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information,
   * such as for cyclical graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    getBindings.add(uploadingContent);
    getBindings.add(timeIntervalPref);
    getBindings.add(workoutCompletes);
    getBindings.add(lastClearWeek);
    getBindings.add(bodyAreaQualifier);
    getBindings.add(application);
    // The supertype is a members-injection dependency, not a constructor one, so it goes in the
    // second set.
    injectMembersBindings.add(supertype);
  }

  @Override
  public SelectBodyAreaScreen.Presenter get() {
    // Arguments follow the constructor's parameter order; the four IntPreference values differ
    // only by qualifier, so they must stay in the order time interval, workout completes, last
    // clear week, body area.
    SelectBodyAreaScreen.Presenter result = new SelectBodyAreaScreen.Presenter(viewState.get(), flow.get(), actionBarOwner.get(), restClient.get(), uploadingContent.get(), timeIntervalPref.get(), workoutCompletes.get(), lastClearWeek.get(), bodyAreaQualifier.get(), application.get());
    // Members are injected after construction, so anything MainPresenter receives by injection is
    // not yet set while the constructor runs.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SelectBodyAreaScreen.Presenter object) {
    // Delegates entirely to MainPresenter's members binding, since Presenter itself declares no
    // injected fields.
    supertype.injectMembers(object);
  }

}
