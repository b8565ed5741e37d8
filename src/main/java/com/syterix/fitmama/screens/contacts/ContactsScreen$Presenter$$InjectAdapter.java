/*
 * Builds ContactsScreen.Presenter for the Dagger 1 object graph. attach must run first: it asks
 * the Linker for bindings of the five constructor arguments and for the members binding of
 * MainPresenter. getDependencies reports those bindings so the graph can link them. get then
 * constructs the presenter from them before the superclass binding injects its fields.
 */
package com.syterix.fitmama.screens.contacts;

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
 * A {@code javax.inject.Provider} implementation which creates instances of
 * {@link ContactsScreen.Presenter} using constructor dependencies, field dependencies
 * and method dependencies.
 */
public final class ContactsScreen$Presenter$$InjectAdapter extends Binding<ContactsScreen.Presenter> implements Provider<ContactsScreen.Presenter>, MembersInjector<ContactsScreen.Presenter> {
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<DataService> dataService;
  private Binding<MainPresenter> supertype;

  public ContactsScreen$Presenter$$InjectAdapter() {
    // The arguments are the provide key, the members key, the singleton flag (true, matching
    // @Singleton on Presenter) and the bound class.
    super("com.syterix.fitmama.screens.contacts.ContactsScreen$Presenter", "members/com.syterix.fitmama.screens.contacts.ContactsScreen$Presenter", true, ContactsScreen.Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", ContactsScreen.Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", ContactsScreen.Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", ContactsScreen.Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", ContactsScreen.Presenter.class, getClass().getClassLoader());
    dataService = (Binding<DataService>) linker.requestBinding("com.syterix.fitmama.data.DataService", ContactsScreen.Presenter.class, getClass().getClassLoader());
    // The trailing false and true let MainPresenter have no injectable members and mark the
    // request as a library one, so the chain through the superclass is always requested.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", ContactsScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    getBindings.add(dataService);
    // The superclass binding goes into the members set, not the get set, because it only fills
    // fields of an object that already exists.
    injectMembersBindings.add(supertype);
  }

  @Override
  public ContactsScreen.Presenter get() {
    ContactsScreen.Presenter result = new ContactsScreen.Presenter(viewState.get(), flow.get(), actionBarOwner.get(), restClient.get(), dataService.get());
    // Members are injected after construction, so fields that MainPresenter's injection sets are
    // not yet available inside the Presenter constructor.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ContactsScreen.Presenter object) {
    supertype.injectMembers(object);
  }
}
