/*
 * Fills TutorialView's injected presenter field for Dagger. TutorialView is only a
 * members-injection target, so the provide key is null and there is no get method.
 */
package com.syterix.fitmama.screens.tutorial;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class TutorialView$$InjectAdapter extends Binding<TutorialView> implements MembersInjector<TutorialView> {
  private Binding<TutorialScreen.Presenter> mPresenter;

  public TutorialView$$InjectAdapter() {
    super(null, "members/com.syterix.fitmama.screens.tutorial.TutorialView", false, TutorialView.class);
  }

  @Override public void attach(Linker linker) {
    // Uses the binary name with the dollar sign, the same key under which the presenter binding
    // registers.
    mPresenter = (Binding<TutorialScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.tutorial.TutorialScreen$Presenter", TutorialView.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
  }

  @Override public void injectMembers(TutorialView object) {
    // Writes the package-private field directly, so TutorialView.mPresenter cannot be made
    // private.
    object.mPresenter = mPresenter.get();
  }
}
