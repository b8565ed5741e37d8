/*
 * Fills LicenseView's @Inject presenter field from the graph. It runs when the view's constructor
 * calls Mortar.inject.
 */
package com.syterix.fitmama.screens.license;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for the fields of {@code LicenseView}.
 */
public final class LicenseView$$InjectAdapter extends Binding<LicenseView> implements MembersInjector<LicenseView> {
  private Binding<LicenseScreen.Presenter> mPresenter;

  public LicenseView$$InjectAdapter() {
    // The provide key is null, so the graph can inject a LicenseView's fields but cannot construct
    // one.
    super(null, "members/com.syterix.fitmama.screens.license.LicenseView", false, LicenseView.class);
  }

  @Override public void attach(Linker linker) {
    mPresenter = (Binding<LicenseScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.license.LicenseScreen$Presenter", LicenseView.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The presenter is recorded as a member-injection dependency, so the linker resolves it before
    // injectMembers runs.
    injectMembersBindings.add(mPresenter);
  }

  @Override public void injectMembers(LicenseView object) {
    // Writes the package-private field directly, using the singleton presenter from the screen's
    // graph.
    object.mPresenter = mPresenter.get();
  }
}
