/*
 * Provides Dagger members injection for ForgotStep2View, filling its presenter field. attach asks
 * the Linker for the binding keyed by the presenter's class name. getDependencies reports that
 * binding as a members-injection dependency. injectMembers copies the bound presenter into the
 * view's package-private field, so attach must run before injectMembers.
 */
package com.syterix.fitmama.screens.forgotStep2;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ForgotStep2View$$InjectAdapter extends Binding<ForgotStep2View> implements MembersInjector<ForgotStep2View> {
  private Binding<ForgotStep2Screen.Presenter> mPresenter;

  public ForgotStep2View$$InjectAdapter() {
    // The null provide key and the "members/" key make this binding inject fields only and never
    // construct the view; false marks it as not a singleton.
    super(null, "members/com.syterix.fitmama.screens.forgotStep2.ForgotStep2View", false, ForgotStep2View.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<ForgotStep2Screen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.forgotStep2.ForgotStep2Screen$Presenter", ForgotStep2View.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
  }

  @Override
  public void injectMembers(ForgotStep2View object) {
    object.mPresenter = mPresenter.get();
  }

}
