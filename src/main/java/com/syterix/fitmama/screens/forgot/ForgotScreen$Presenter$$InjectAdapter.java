/*
 * Builds ForgotScreen.Presenter for the injector. attach must run first: it resolves bindings for
 * the saved view state, Flow, ActionBarOwner and RestClient, plus a members binding for
 * MainPresenter. getDependencies reports those bindings so the graph can be validated and linked.
 * get then calls the presenter's constructor with the four resolved values and passes the new
 * object to injectMembers, which delegates field injection to the MainPresenter members binding.
 */
package com.syterix.fitmama.screens.forgot;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.api.RestClient;
import com.dortero.arch.core.android.ActionBarOwner;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import flow.Flow;

import java.util.Set;

import javax.inject.Provider;

public final class ForgotScreen$Presenter$$InjectAdapter extends Binding<ForgotScreen.Presenter> implements Provider<ForgotScreen.Presenter>, MembersInjector<ForgotScreen.Presenter> {
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<MainPresenter> supertype;

  public ForgotScreen$Presenter$$InjectAdapter() {
    // ForgotView's adapter looks the presenter up by the first key, and the "members/" key serves
    // injection into an existing instance. The true flag marks it singleton, matching @Singleton
    // on Presenter.
    super("com.syterix.fitmama.screens.forgot.ForgotScreen$Presenter", "members/com.syterix.fitmama.screens.forgot.ForgotScreen$Presenter", true, ForgotScreen.Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", ForgotScreen.Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", ForgotScreen.Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", ForgotScreen.Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", ForgotScreen.Presenter.class, getClass().getClassLoader());
    // The false argument lets MainPresenter have no injected members at all without the lookup
    // failing.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", ForgotScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    // The supertype binding goes in the members set, not the get set, because it only fills fields
    // on an object that has already been constructed.
    injectMembersBindings.add(supertype);
  }

  @Override
  public ForgotScreen.Presenter get() {
    ForgotScreen.Presenter result = new ForgotScreen.Presenter(viewState.get(), flow.get(), actionBarOwner.get(), restClient.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ForgotScreen.Presenter object) {
    supertype.injectMembers(object);
  }

}
