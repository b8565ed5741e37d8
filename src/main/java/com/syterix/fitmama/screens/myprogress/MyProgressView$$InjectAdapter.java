/*
 * Fills a MyProgressView's presenter and application fields through Dagger's binding mechanism.
 * The linker calls attach first to resolve both bindings by key string, getDependencies reports
 * them as members-injection dependencies, and injectMembers copies each binding's value into the
 * view.
 */
package com.syterix.fitmama.screens.myprogress;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Variable Injection which is done not through the constructor
 */
public final class MyProgressView$$InjectAdapter extends Binding<MyProgressView> implements MembersInjector<MyProgressView>
{
  private Binding<MyProgressScreen.Presenter> mPresenter;
  private Binding<Application> application;

  public MyProgressView$$InjectAdapter()
  {
    // No provide key is passed, so this binding only injects members of an existing instance;
    // false marks it as not a singleton.
    super(null, "members/com.syterix.fitmama.screens.myprogress.MyProgressView", false, com.syterix.fitmama.screens.myprogress.MyProgressView.class);
  }
  @Override public void attach(Linker l) {
    mPresenter = (Binding<MyProgressScreen.Presenter>)l.requestBinding("com.syterix.fitmama.screens.myprogress.MyProgressScreen$Presenter", MyProgressView.class, getClass().getClassLoader());
    application = (Binding<Application>)l.requestBinding("android.app.Application", MyProgressView.class, getClass().getClassLoader());
  }
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(application);
  }
  @Override public void injectMembers(MyProgressView object) {
    // Needs attach to have run first; before that both bindings are null.
    object.mPresenter = mPresenter.get();
    object.application = application.get();
  }
}
