/*
 * Builds SelectWorkoutScreen.Presenter for a Dagger 1 graph through its @Inject constructor.
 * attach must run first. It resolves each constructor argument by key from the linker, plus the
 * members binding of MainPresenter. getDependencies then reports these bindings so the graph can
 * check and link them. get constructs the presenter from the nine resolved bindings and passes it
 * to injectMembers, which fills only the fields MainPresenter declares.
 */
package com.syterix.fitmama.screens.selectworkout;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.UploadingContent;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.types.EBodyAreaTypes;
import com.syterix.fitmama.types.ETimeIntervalTypes;
import com.dortero.arch.core.android.ActionBarOwner;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import flow.Flow;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} to inject members onto a {@code @Inject}-annotated constructor on
 * {@link SelectWorkoutScreen.Presenter}. Dependencies
 * are the parameters to the constructor, if any.
 */
public final class SelectWorkoutScreen$Presenter$$InjectAdapter extends Binding<SelectWorkoutScreen.Presenter> implements Provider<SelectWorkoutScreen.Presenter>, MembersInjector<SelectWorkoutScreen.Presenter> {
  /**
   * Each field stays null until attach runs, so calling get or injectMembers before attach would
   * throw a NullPointerException.
   */
  private Binding<EBodyAreaTypes> bodyarea;
  private Binding<ETimeIntervalTypes> interval;
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<DataService> dataService;
  private Binding<Bus> bus;
  private Binding<UploadingContent> uploadingContent;
  private Binding<MainPresenter> supertype;

  public SelectWorkoutScreen$Presenter$$InjectAdapter() {
    // The true argument makes this a singleton binding, matching @Singleton on Presenter, so the
    // graph reuses one presenter instead of calling get each time.
    super("com.syterix.fitmama.screens.selectworkout.SelectWorkoutScreen$Presenter", "members/com.syterix.fitmama.screens.selectworkout.SelectWorkoutScreen$Presenter", true, SelectWorkoutScreen.Presenter.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys must match the provides keys registered by the module adapter exactly, e.g.
    // "android.util.SparseArray<android.os.Parcelable>"; the presenter class is passed as the
    // requester for error reports.
    bodyarea = (Binding<EBodyAreaTypes>) linker.requestBinding("com.syterix.fitmama.types.EBodyAreaTypes", SelectWorkoutScreen.Presenter.class, getClass().getClassLoader());
    interval = (Binding<ETimeIntervalTypes>) linker.requestBinding("com.syterix.fitmama.types.ETimeIntervalTypes", SelectWorkoutScreen.Presenter.class, getClass().getClassLoader());
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", SelectWorkoutScreen.Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", SelectWorkoutScreen.Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", SelectWorkoutScreen.Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", SelectWorkoutScreen.Presenter.class, getClass().getClassLoader());
    dataService = (Binding<DataService>) linker.requestBinding("com.syterix.fitmama.data.DataService", SelectWorkoutScreen.Presenter.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SelectWorkoutScreen.Presenter.class, getClass().getClassLoader());
    uploadingContent = (Binding<UploadingContent>) linker.requestBinding("com.syterix.fitmama.data.UploadingContent", SelectWorkoutScreen.Presenter.class, getClass().getClassLoader());
    // The "members/" key, with mustHaveInjections false and library true, asks only for
    // MainPresenter's field injection and tolerates MainPresenter having no injectable fields.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", SelectWorkoutScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments go into getBindings, while the supertype goes into
    // injectMembersBindings because it is used only after the object exists.
    getBindings.add(bodyarea);
    getBindings.add(interval);
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    getBindings.add(dataService);
    getBindings.add(bus);
    getBindings.add(uploadingContent);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SelectWorkoutScreen.Presenter get() {
    // Argument order must follow the Presenter constructor signature: area, interval, view state,
    // flow, action bar owner, REST client, data service, bus, uploading content.
    SelectWorkoutScreen.Presenter result = new SelectWorkoutScreen.Presenter(bodyarea.get(), interval.get(), viewState.get(), flow.get(), actionBarOwner.get(), restClient.get(), dataService.get(), bus.get(), uploadingContent.get());
    // Members are injected after construction, so the constructor cannot rely on MainPresenter's
    // injected fields.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SelectWorkoutScreen.Presenter object) {
    // Presenter sets its own fields in its constructor, so only the superclass's members are
    // injected here.
    supertype.injectMembers(object);
  }
}
