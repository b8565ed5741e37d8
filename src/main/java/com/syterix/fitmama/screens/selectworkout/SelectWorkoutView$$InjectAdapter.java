/*
 * Field-injects a SelectWorkoutView with its presenter through Dagger's binding API. The linker
 * must call attach first to resolve the presenter binding. getDependencies then reports that
 * binding as a members-injection dependency, and injectMembers copies the presenter instance into
 * the view's field.
 */
package com.syterix.fitmama.screens.selectworkout;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<SelectWorkoutView>} implementation which satisfies
 * Dagger's required API while delegating to field injections on
 * {@link SelectWorkoutView}.
 */
public final class SelectWorkoutView$$InjectAdapter extends Binding<SelectWorkoutView>
    implements MembersInjector<SelectWorkoutView> {
  /**
   * Set only in attach; until then it is null, so calling injectMembers earlier would throw a
   * NullPointerException.
   */
  private Binding<SelectWorkoutScreen.Presenter> mPresenter;

  public SelectWorkoutView$$InjectAdapter() {
    // The provide key is null and only a "members/" key is given, so this binding injects fields
    // into an existing view and never constructs one.
    super(null, "members/com.syterix.fitmama.screens.selectworkout.SelectWorkoutView", false,
        SelectWorkoutView.class);
  }

  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<SelectWorkoutScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.selectworkout.SelectWorkoutScreen$Presenter", SelectWorkoutView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
  }

  @Override
  public void injectMembers(SelectWorkoutView object) {
    object.mPresenter = mPresenter.get();
  }

}
