/*
 * Lets the injection graph fill SettingsView's presenter field: attach looks up the presenter
 * binding by its key, getDependencies reports it as a members-injection dependency, and
 * injectMembers copies the binding's current value into the view.
 */
package com.syterix.fitmama.screens.settings;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<SettingsView>} implementation which satisfies
 * Dagger's requirement for field injection on instances of {@code SettingsView}.
 */
public final class SettingsView$$InjectAdapter extends Binding<SettingsView>
    implements MembersInjector<SettingsView> {
  private Binding<SettingsScreen.Presenter> mPresenter;

  public SettingsView$$InjectAdapter() {
    // A null provide key, the members key and false for singleton make this binding inject fields
    // of an existing SettingsView instead of constructing one.
    super(null, "members/com.syterix.fitmama.screens.settings.SettingsView", false,
        SettingsView.class);
  }

  @Override public void attach(Linker linker) {
    mPresenter = (Binding<SettingsScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.settings.SettingsScreen$Presenter",
        SettingsView.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
  }

  @Override public void injectMembers(SettingsView object) {
    // Needs attach to have run first, otherwise mPresenter is still null here.
    object.mPresenter = mPresenter.get();
  }
}
