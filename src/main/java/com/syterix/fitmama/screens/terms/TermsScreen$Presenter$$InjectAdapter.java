/*
 * Builds the Terms presenter for Dagger. attach resolves bindings for the four constructor
 * arguments and for the members of MainPresenter, getDependencies reports them to the graph, and
 * get constructs the presenter and then injects its inherited members. attach must run before get
 * or injectMembers, because until then every binding field is null. The binding is a singleton and
 * is keyed by the presenter's binary name, which is the key TermsView's adapter requests.
 */
package com.syterix.fitmama.screens.terms;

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

public final class TermsScreen$Presenter$$InjectAdapter extends Binding<TermsScreen.Presenter>
    implements Provider<TermsScreen.Presenter>, MembersInjector<TermsScreen.Presenter> {
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<MainPresenter> supertype;

  public TermsScreen$Presenter$$InjectAdapter() {
    // The arguments are the provide key, the members key, the singleton flag and the class.
    super("com.syterix.fitmama.screens.terms.TermsScreen$Presenter", "members/com.syterix.fitmama.screens.terms.TermsScreen$Presenter", true, TermsScreen.Presenter.class);
  }

  @Override public void attach(Linker linker) {
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", TermsScreen.Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", TermsScreen.Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", TermsScreen.Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", TermsScreen.Presenter.class, getClass().getClassLoader());
    // The supertype's members binding is requested with mustHaveInjections false and library true,
    // so linking still succeeds when MainPresenter has no injectable members.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", TermsScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    // The supertype is a members binding, so it goes in the second set rather than among the
    // constructor dependencies.
    injectMembersBindings.add(supertype);
  }

  @Override public TermsScreen.Presenter get() {
    TermsScreen.Presenter result = new TermsScreen.Presenter(viewState.get(), flow.get(), actionBarOwner.get(), restClient.get());
    // The constructor runs first and the MainPresenter fields are injected afterwards, so those
    // fields are still unset inside the constructor.
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(TermsScreen.Presenter object) {
    supertype.injectMembers(object);
  }
}
