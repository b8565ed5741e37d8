/*
 * Injects the presenter into ContactsView's mPresenter field. attach looks up the Presenter
 * binding by its provide key, getDependencies lists it, and injectMembers assigns the result. The
 * null provide key means the graph can fill an existing view but never constructs one.
 */
package com.syterix.fitmama.screens.contacts;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code MembersInjector} implementation which injects the field dependencies
 * of {@link ContactsView}.
 */
public final class ContactsView$$InjectAdapter extends Binding<ContactsView> implements MembersInjector<ContactsView> {
  private Binding<ContactsScreen.Presenter> mPresenter;

  public ContactsView$$InjectAdapter() {
    super(null, "members/com.syterix.fitmama.screens.contacts.ContactsView", false, ContactsView.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<ContactsScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.contacts.ContactsScreen$Presenter", ContactsView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
  }

  @Override
  public void injectMembers(ContactsView object) {
    // Because Presenter is bound as a singleton, views injected from the same graph receive the
    // same presenter instance.
    object.mPresenter = mPresenter.get();
  }
}
