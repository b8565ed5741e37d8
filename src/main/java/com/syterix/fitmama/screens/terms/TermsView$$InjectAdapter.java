/*
 * Injects the presenter into a TermsView's field. It has no constructor binding, so the view is
 * created by inflation and only its members are filled in here.
 */
package com.syterix.fitmama.screens.terms;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class TermsView$$InjectAdapter extends Binding<TermsView> implements MembersInjector<TermsView> {
  private Binding<TermsScreen.Presenter> mPresenter;

  public TermsView$$InjectAdapter() {
    // A null provide key means this binding can't be asked for a TermsView instance, only used to
    // inject an existing one.
    super(null, "members/com.syterix.fitmama.screens.terms.TermsView", false, TermsView.class);
  }

  @Override public void attach(Linker linker) {
    mPresenter = (Binding<TermsScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.terms.TermsScreen$Presenter", TermsView.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
  }

  @Override public void injectMembers(TermsView object) {
    // The presenter binding is a singleton, so every view in a graph receives the same presenter.
    object.mPresenter = mPresenter.get();
  }
}
