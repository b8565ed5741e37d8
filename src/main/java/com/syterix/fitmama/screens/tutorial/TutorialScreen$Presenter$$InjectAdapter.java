/*
 * Tells Dagger how to build TutorialScreen.Presenter. attach looks up bindings for the four
 * constructor arguments and for MainPresenter's members. getDependencies reports them for graph
 * checking, and get constructs the presenter and then fills its inherited members. attach must run
 * before get or injectMembers, because the binding fields stay null until then.
 */
package com.syterix.fitmama.screens.tutorial;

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

public final class TutorialScreen$Presenter$$InjectAdapter extends Binding<TutorialScreen.Presenter> implements Provider<TutorialScreen.Presenter>, MembersInjector<TutorialScreen.Presenter> {
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<MainPresenter> supertype;

  public TutorialScreen$Presenter$$InjectAdapter() {
    // Registers under both the provide key and the members key. The true argument marks the
    // binding as singleton, matching @Singleton on Presenter.
    super("com.syterix.fitmama.screens.tutorial.TutorialScreen$Presenter", "members/com.syterix.fitmama.screens.tutorial.TutorialScreen$Presenter", true, TutorialScreen.Presenter.class);
  }

  @Override public void attach(Linker linker) {
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", TutorialScreen.Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", TutorialScreen.Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", TutorialScreen.Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", TutorialScreen.Presenter.class, getClass().getClassLoader());
    // Requests MainPresenter as a members-only binding with mustHaveInjections false and library
    // true, so inherited fields are filled even if the superclass declares none.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", TutorialScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Constructor arguments go into getBindings and superclass members into injectMembersBindings.
   * This lets Dagger verify that the whole graph can be satisfied.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    injectMembersBindings.add(supertype);
  }

  @Override public TutorialScreen.Presenter get() {
    // Argument order must match the Presenter constructor: view state, flow, action bar owner,
    // REST client.
    TutorialScreen.Presenter result = new TutorialScreen.Presenter(viewState.get(), flow.get(), actionBarOwner.get(), restClient.get());
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(TutorialScreen.Presenter object) {
    // Presenter declares no injected fields of its own, so only the superclass members binding
    // runs.
    supertype.injectMembers(object);
  }
}
