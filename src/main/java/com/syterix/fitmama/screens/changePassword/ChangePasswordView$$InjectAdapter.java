package com.syterix.fitmama.screens.changePassword;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representation for field members annotated with {@code @Inject}.
 * This does not provide any injectable constructor; a manual injection is required via
 * {@link dagger.ObjectGraph#inject(Object)}.
 */
public final class ChangePasswordView$$InjectAdapter extends Binding<ChangePasswordView> implements MembersInjector<ChangePasswordView> {
  private Binding<ChangePasswordScreen.Presenter> mPresenter;

  public ChangePasswordView$$InjectAdapter() {
    // The provide key is null because ChangePasswordView has no @Inject constructor. It can only
    // be members-injected, through Mortar.inject in its constructor.
    super(null, "members/com.syterix.fitmama.screens.changePassword.ChangePasswordView", false, ChangePasswordView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<ChangePasswordScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.changePassword.ChangePasswordScreen$Presenter", ChangePasswordView.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any inherited fields from superclasses.
   */
  @Override
  public void injectMembers(ChangePasswordView object) {
    // The Presenter binding is a singleton, so every view injected from the same graph gets the
    // same Presenter.
    object.mPresenter = mPresenter.get();
  }
}
