/*
 * Lets Dagger's object graph build and inject RegisterScreen.Presenter. attach must run first: it
 * asks the Linker for the five constructor-argument bindings by type key, plus a members binding
 * for the MainPresenter superclass. getDependencies reports the five as get-dependencies and the
 * superclass binding as a members dependency, so the graph can validate and link them. get then
 * calls the constructor with each binding's value and applies the superclass member injection
 * before returning the instance.
 */
package com.syterix.fitmama.screens.register;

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

public final class RegisterScreen$Presenter$$InjectAdapter extends Binding<RegisterScreen.Presenter> implements Provider<RegisterScreen.Presenter>, MembersInjector<RegisterScreen.Presenter> {
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<DataService> dataService;
  private Binding<MainPresenter> supertype;

  public RegisterScreen$Presenter$$InjectAdapter() {
    // Arguments are the provide key, the members-injection key, true for singleton (the class is
    // @Singleton) and the class used for instantiation checks.
    super("com.syterix.fitmama.screens.register.RegisterScreen$Presenter", "members/com.syterix.fitmama.screens.register.RegisterScreen$Presenter", true, RegisterScreen.Presenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // This key is the one the screen module contributes, so the presenter receives that module's
    // saved view state, which may be null.
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", RegisterScreen.Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", RegisterScreen.Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", RegisterScreen.Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", RegisterScreen.Presenter.class, getClass().getClassLoader());
    dataService = (Binding<DataService>) linker.requestBinding("com.syterix.fitmama.data.DataService", RegisterScreen.Presenter.class, getClass().getClassLoader());
    // The trailing false and true mean the superclass need not declare injectable members and is
    // requested as a library binding.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", RegisterScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    getBindings.add(dataService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RegisterScreen.Presenter get() {
    // Arguments follow the constructor's parameter order; the fields stay null until attach has
    // run, so calling get earlier throws NullPointerException.
    RegisterScreen.Presenter result = new RegisterScreen.Presenter(viewState.get(), flow.get(), actionBarOwner.get(), restClient.get(), dataService.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RegisterScreen.Presenter object) {
    // Only MainPresenter's members are injected, since the presenter's own dependencies all arrive
    // through the constructor.
    supertype.injectMembers(object);
  }

}
