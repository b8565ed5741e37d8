package com.syterix.fitmama.screens.information;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A manuals representation of {@link Binding} from objects of type
 * {@link InformationView } to an associated {@link MembersInjector}.
 *
 */
public final class InformationView$$InjectAdapter extends Binding<InformationView> implements MembersInjector<InformationView> {
  private Binding<InformationScreen.Presenter> mPresenter;

  public InformationView$$InjectAdapter() {
    // The null provide key means this binding only fills fields of existing views and never
    // constructs one. It is not a singleton.
    super(null, "members/com.syterix.fitmama.screens.information.InformationView", false, InformationView.class);
  }

  /**
   * Used internally to link bindings/providers together at run-time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The presenter is requested by its class key, which resolves to the singleton from the
    // screen's graph.
    mPresenter = (Binding<InformationScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.information.InformationScreen$Presenter", InformationView.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The presenter is needed only for member injection, so it is listed in the members set.
    injectMembersBindings.add(mPresenter);
  }

  @Override public void injectMembers(InformationView object) {
    // Direct field assignment, which requires mPresenter to stay non-private.
    object.mPresenter = mPresenter.get();
  }

}
