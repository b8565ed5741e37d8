/*
 * Fills ForgotView's presenter field from the graph. attach looks up the Presenter binding by its
 * provide key, getDependencies lists it for member injection, and injectMembers assigns that
 * binding's value to the package-visible field. The null provide key means the view itself is
 * never provided, only injected.
 */
package com.syterix.fitmama.screens.forgot;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ForgotView$$InjectAdapter extends Binding<ForgotView> implements MembersInjector<ForgotView> {
  private Binding<ForgotScreen.Presenter> mPresenter;

  public ForgotView$$InjectAdapter() {
    super(null, "members/com.syterix.fitmama.screens.forgot.ForgotView", false, ForgotView.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<ForgotScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.forgot.ForgotScreen$Presenter", ForgotView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
  }

  @Override
  public void injectMembers(ForgotView object) {
    object.mPresenter = mPresenter.get();
  }

}
