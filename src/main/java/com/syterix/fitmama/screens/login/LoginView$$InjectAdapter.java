package com.syterix.fitmama.screens.login;

import android.app.Application;

import com.syterix.fitmama.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<LoginView>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields
 * <li>Linking to dependencies
 * </ul>
 */
public final class LoginView$$InjectAdapter extends Binding<LoginView> implements MembersInjector<LoginView> {
  private Binding<LoginScreen.Presenter> mPresenter;
  private Binding<DataService> mDataService;
  private Binding<Application> mApplication;

  public LoginView$$InjectAdapter() {
    // Only a members key is given, so this binding injects fields of an existing LoginView and
    // never constructs one.
    super(null, "members/com.syterix.fitmama.screens.login.LoginView", false, LoginView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified class names; the nested Presenter class is written with '$'.
    mPresenter = (Binding<LoginScreen.Presenter>) linker.requestBinding(
        "com.syterix.fitmama.screens.login.LoginScreen$Presenter", LoginView.class, getClass().getClassLoader());
    mDataService = (Binding<DataService>) linker.requestBinding(
        "com.syterix.fitmama.data.DataService", LoginView.class, getClass().getClassLoader());
    mApplication = (Binding<Application>) linker.requestBinding(
        "android.app.Application", LoginView.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings of all injected fields of {@code LoginView}
   * to the members-injection set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mDataService);
    injectMembersBindings.add(mApplication);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying their dependencies.
   *
   * @param object An object to inject.
   */
  @Override
  public void injectMembers(LoginView object) {
    // Needs attach to have run first. This is reached through Mortar.inject in the LoginView
    // constructor.
    object.mPresenter = mPresenter.get();
    object.mDataService = mDataService.get();
    object.mApplication = mApplication.get();
  }

}
