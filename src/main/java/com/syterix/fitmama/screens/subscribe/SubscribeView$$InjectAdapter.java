/*
 * Fills the presenter field of SubscribeView for Dagger's runtime graph. The view is only
 * member-injected and never constructed here. attach resolves the presenter binding,
 * getDependencies reports it in the members set, and injectMembers assigns a presenter from it.
 */
package com.syterix.fitmama.screens.subscribe;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<SubscribeView>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the injectable fields of its dependencies
 * </ul>
 */
public final class SubscribeView$$InjectAdapter extends Binding<SubscribeView> implements MembersInjector<SubscribeView> {
  private Binding<SubscribeScreen.Presenter> mPresenter;

  public SubscribeView$$InjectAdapter() {
    // A null provision key and a false singleton flag mean the graph can inject this view's fields
    // but cannot create a view.
    super(null, "members/com.syterix.fitmama.screens.subscribe.SubscribeView", false, SubscribeView.class);
  }

  @Override public void attach(Linker linker) {
    mPresenter = (Binding<SubscribeScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.subscribe.SubscribeScreen$Presenter", SubscribeView.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
  }

  @Override public void injectMembers(SubscribeView object) {
    // This writes the package-private field directly; because the presenter binding is singleton,
    // each view injected from one graph gets the same presenter.
    object.mPresenter = mPresenter.get();
  }
}
