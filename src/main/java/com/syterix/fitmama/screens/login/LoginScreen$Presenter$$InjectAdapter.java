/*
 * Builds LoginScreen.Presenter for Dagger's runtime graph. attach must run first: it asks the
 * Linker for the six constructor dependencies and for the members binding of MainPresenter.
 * getDependencies reports those bindings so the graph can link and check them. get then constructs
 * the presenter from their current values and applies the superclass members injection to the new
 * instance.
 */
package com.syterix.fitmama.screens.login;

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
 * A {@link javax.inject.Provider provider} implementation and a {@link
 * dagger.MembersInjector MembersInjector} for a LoginScreen$Presenter.
 */
public final class LoginScreen$Presenter$$InjectAdapter extends Binding<LoginScreen.Presenter> implements Provider<LoginScreen.Presenter>, MembersInjector<LoginScreen.Presenter> {
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Application> application;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<DataService> dataService;

  private Binding<MainPresenter> supertype;

  public LoginScreen$Presenter$$InjectAdapter() {
    // The provide key is the class name, and the members key is the same name with the members/
    // prefix. true marks the binding singleton, which matches the @Singleton annotation on the
    // presenter.
    super("com.syterix.fitmama.screens.login.LoginScreen$Presenter", "members/com.syterix.fitmama.screens.login.LoginScreen$Presenter", true, LoginScreen.Presenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Each key must match the exact string another module contributes; for example, this first key
    // matches the one LoginScreen.Module's adapter registers for provideViewState.
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", LoginScreen.Presenter.class, getClass().getClassLoader());
    application = (Binding<Application>) linker.requestBinding("android.app.Application", LoginScreen.Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", LoginScreen.Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", LoginScreen.Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", LoginScreen.Presenter.class, getClass().getClassLoader());
    dataService = (Binding<DataService>) linker.requestBinding("com.syterix.fitmama.data.DataService", LoginScreen.Presenter.class, getClass().getClassLoader());
    // Requested with mustHaveInjections false and library true, so MainPresenter need not declare
    // @Inject fields and an unused binding is not reported.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", LoginScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve bindings from a linker.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor dependencies go into getBindings. The supertype binding goes into
    // injectMembersBindings, because it is used only after construction.
    getBindings.add(viewState);
    getBindings.add(application);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    getBindings.add(dataService);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<LoginScreen.Presenter>}.
   */
  @Override public LoginScreen.Presenter get() {
    // Argument order follows the Presenter constructor.
    LoginScreen.Presenter result = new LoginScreen.Presenter(viewState.get(), application.get(), flow.get(), actionBarOwner.get(), restClient.get(), dataService.get());
    // Field injection runs after the constructor returns, so the Presenter constructor cannot rely
    // on anything MainPresenter receives by injection.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<LoginScreen.Presenter>}.
   */
  @Override public void injectMembers(LoginScreen.Presenter object) {
    // Only the superclass binding is applied, since LoginScreen.Presenter declares no @Inject
    // fields of its own.
    supertype.injectMembers(object);
  }
}
