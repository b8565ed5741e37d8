package com.syterix.fitmama.screens.selectbodyarea;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.internal.Binding<}{@link SelectBodyAreaView}{@code >}
 * implementation which satisfies member injections of that type.
 */
public final class SelectBodyAreaView$$InjectAdapter extends Binding<SelectBodyAreaView> implements MembersInjector<SelectBodyAreaView> {
  private Binding<SelectBodyAreaScreen.Presenter> mPresenter;
  private Binding<Application> mContext;

  public SelectBodyAreaView$$InjectAdapter() {
    // A null provide key means this binding only injects members into an existing view and cannot
    // construct one. false marks it as not a singleton.
    super(null, "members/com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaView", false, SelectBodyAreaView.class);
  }

  /**
   * Links the bindings this type depends on.
   */
  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The keys must match the bound type names exactly; the nested Presenter uses the $ form.
    mPresenter = (Binding<SelectBodyAreaScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaScreen$Presenter", SelectBodyAreaView.class, getClass().getClassLoader());
    mContext = (Binding<Application>) linker.requestBinding("android.app.Application", SelectBodyAreaView.class, getClass().getClassLoader());
  }

  /**
   * Reports the bindings needed for member injection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are member-injection dependencies only; nothing is needed for construction.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mContext);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying their dependencies.
   */
  @Override
  public void injectMembers(SelectBodyAreaView object) {
    // Assigns the fields directly, so they must stay non-private.
    object.mPresenter = mPresenter.get();
    object.mContext = mContext.get();
  }

}
