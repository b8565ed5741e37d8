/*
 * Dagger 1 members-injection binding for RegisterView. attach looks up the two presenter bindings
 * by key, and getDependencies reports them for graph validation. injectMembers then copies their
 * current instances into the view's fields. attach must run before injectMembers, or both binding
 * fields are still null.
 */
package com.syterix.fitmama.screens.register;

import com.syterix.fitmama.screens.login.LoginScreen;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class RegisterView$$InjectAdapter extends Binding<RegisterView> implements MembersInjector<RegisterView> {
  private Binding<RegisterScreen.Presenter> mPresenter;
  private Binding<LoginScreen.Presenter> mLoginPresenter;

  public RegisterView$$InjectAdapter() {
    // There is no provide key, only a members key, so this binding fills in an existing
    // RegisterView and never constructs one. The false marks it as not a singleton.
    super(null, "members/com.syterix.fitmama.screens.register.RegisterView", false, RegisterView.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<RegisterScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.register.RegisterScreen$Presenter", RegisterView.class, getClass().getClassLoader());
    mLoginPresenter = (Binding<LoginScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.login.LoginScreen$Presenter", RegisterView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mLoginPresenter);
  }

  @Override
  public void injectMembers(RegisterView object) {
    object.mPresenter = mPresenter.get();
    object.mLoginPresenter = mLoginPresenter.get();
  }
}
