/*
 * Supplies and member-injects InformationScreen.Presenter for Dagger's object graph. attach
 * resolves each dependency by its string key, getDependencies reports those bindings back to the
 * linker, and get builds the presenter from them. attach must therefore run before get or
 * injectMembers, or the binding fields are still null. Constructor values come from five bindings,
 * while members declared on MainPresenter are filled by a separate members binding.
 */
package com.syterix.fitmama.screens.information;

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
 * A manuals representation of {@link Binding} from objects of type
 * {@link InformationScreen  .Presenter} to an associated {@link Inject @Inject} constructor.
 *
 */
public final class InformationScreen$Presenter$$InjectAdapter extends Binding<InformationScreen.Presenter> implements Provider<InformationScreen.Presenter>, MembersInjector<InformationScreen.Presenter> {
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<DataService> dataService;
  private Binding<MainPresenter> supertype;

  /**
   * The arguments are the provide key, the members key, true marking the binding as a singleton,
   * and the class that requires it.
   */
  public InformationScreen$Presenter$$InjectAdapter() {
    super("com.syterix.fitmama.screens.information.InformationScreen$Presenter", "members/com.syterix.fitmama.screens.information.InformationScreen$Presenter", true, InformationScreen.Presenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run-time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // This key is the same one the screen's module adapter contributes, so the presenter receives
    // that module's view state.
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", InformationScreen.Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", InformationScreen.Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", InformationScreen.Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", InformationScreen.Presenter.class, getClass().getClassLoader());
    dataService = (Binding<DataService>) linker.requestBinding("com.syterix.fitmama.data.DataService", InformationScreen.Presenter.class, getClass().getClassLoader());
    // The two extra flags request the members binding of MainPresenter without requiring it to
    // have injectable members, and mark it as a library binding.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", InformationScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Constructor arguments go into the get set. The superclass members binding goes into the
   * members set, since it is used only after construction.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    getBindings.add(dataService);
    injectMembersBindings.add(supertype);
  }

  @Override public InformationScreen.Presenter get() {
    // The argument order matches the @Inject constructor: view state, flow, action bar owner, REST
    // client, data service.
    InformationScreen.Presenter result = new InformationScreen.Presenter(viewState.get(), flow.get(), actionBarOwner.get(), restClient.get(), dataService.get());
    // Superclass members are injected after construction, so the object is fully filled before it
    // is returned.
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(InformationScreen.Presenter object) {
    supertype.injectMembers(object);
  }

}
