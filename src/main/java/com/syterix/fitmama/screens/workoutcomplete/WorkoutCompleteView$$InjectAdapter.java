package com.syterix.fitmama.screens.workoutcomplete;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class WorkoutCompleteView$$InjectAdapter extends Binding<WorkoutCompleteView> implements MembersInjector<WorkoutCompleteView> {
  private Binding<WorkoutCompleteScreen.Presenter> mPresenter;
  private Binding<Picasso> mPicasso;

  public WorkoutCompleteView$$InjectAdapter() {
    // The null provide key means this binding only injects members and never constructs the view.
    super(null, "members/com.syterix.fitmama.screens.workoutcomplete.WorkoutCompleteView", false, WorkoutCompleteView.class);
  }

  /**
   * Used internally to link bindings/providers together at run
   * time according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified names with $ for the nested Presenter, so a renamed type must be
    // renamed here too.
    mPresenter = (Binding<WorkoutCompleteScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.workoutcomplete.WorkoutCompleteScreen$Presenter", WorkoutCompleteView.class, getClass().getClassLoader());
    mPicasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", WorkoutCompleteView.class, getClass().getClassLoader());
  }

  /**
   * Adds the binding's dependencies to the given sets.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mPicasso);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the dependencies of {@code object}.
   */
  @Override
  public void injectMembers(WorkoutCompleteView object) {
    // Writes the fields directly, so they must stay non-private.
    object.mPresenter = mPresenter.get();
    object.mPicasso = mPicasso.get();
  }
}
