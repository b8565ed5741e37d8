/*
 * Builds SubscribeScreen.Presenter for Dagger's runtime graph. attach must run first: it resolves
 * seven bindings through the Linker by key string, six for constructor arguments and one
 * members-only binding for MainPresenter. getDependencies reports them so the graph can be
 * checked. get calls each constructor binding in argument order, constructs the presenter, then
 * runs injectMembers, which passes the object to the MainPresenter binding so fields declared in
 * the superclass are filled.
 */
package com.syterix.fitmama.screens.subscribe;

import android.app.Application;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.dortero.arch.core.android.ActionBarOwner;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import flow.Flow;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<SubscribeScreen.Presenter>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the constructor and fields marked with {@literal @}Inject
 * <li>Function as a Provider for obtaining injected instances
 * <li>Injecting the injectable fields of its dependencies
 * </ul>
 */
public final class SubscribeScreen$Presenter$$InjectAdapter extends Binding<SubscribeScreen.Presenter> implements Provider<SubscribeScreen.Presenter>, MembersInjector<SubscribeScreen.Presenter> {
  /**
   * Each binding field stays null until attach runs, and get and injectMembers depend on that.
   */
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<DataService> dataService;
  private Binding<Application> application;
  private Binding<MainPresenter> supertype;

  public SubscribeScreen$Presenter$$InjectAdapter() {
    // The first key is the one other adapters request, the second is the members-injection key,
    // and true marks the binding singleton, matching @Singleton on the Presenter class.
    super("com.syterix.fitmama.screens.subscribe.SubscribeScreen$Presenter", "members/com.syterix.fitmama.screens.subscribe.SubscribeScreen$Presenter", true, SubscribeScreen.Presenter.class);
  }

  @Override public void attach(Linker linker) {
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", SubscribeScreen.Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", SubscribeScreen.Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", SubscribeScreen.Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", SubscribeScreen.Presenter.class, getClass().getClassLoader());
    dataService = (Binding<DataService>) linker.requestBinding("com.syterix.fitmama.data.DataService", SubscribeScreen.Presenter.class, getClass().getClassLoader());
    application = (Binding<Application>) linker.requestBinding("android.app.Application", SubscribeScreen.Presenter.class, getClass().getClassLoader());
    // The "members/" prefix requests a binding that only injects MainPresenter's fields; false
    // means it need not have injections of its own, and true marks it a library binding.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", SubscribeScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    getBindings.add(dataService);
    getBindings.add(application);
    // The supertype goes in the members set because it only fills fields and never constructs an
    // object.
    injectMembersBindings.add(supertype);
  }

  @Override public SubscribeScreen.Presenter get() {
    // Argument order must match the @Inject constructor: view state, flow, action bar owner, REST
    // client, data service, then application.
    SubscribeScreen.Presenter result = new SubscribeScreen.Presenter(viewState.get(), flow.get(), actionBarOwner.get(), restClient.get(), dataService.get(), application.get());
    // This runs after construction, so superclass fields are set before the presenter is returned.
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(SubscribeScreen.Presenter object) {
    supertype.injectMembers(object);
  }
}
