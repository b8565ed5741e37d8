package com.syterix.fitmama.screens.details;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<DetailsView>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.
 * <li>Linking dependencies.
 * </ul>
 *
 * <p>Generated code - do not modify!
 */
public final class DetailsView$$InjectAdapter extends Binding<DetailsView> implements MembersInjector<DetailsView> {
  private Binding<DetailsScreen.Presenter> mPresenter;

  public  DetailsView$$InjectAdapter() {
    // The provide key is null because Dagger never constructs DetailsView. It only injects the
    // members of a view that has already been inflated.
    super(null, "members/com.syterix.fitmama.screens.details.DetailsView", false, DetailsView.class);
  }

  @Override public void attach(Linker linker) {
    mPresenter = (Binding<DetailsScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.details.DetailsScreen$Presenter", DetailsView.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The presenter fills a field, not a constructor argument, so it is listed only as a
    // member-injection dependency.
    injectMembersBindings.add(mPresenter);
  }

  @Override public void injectMembers(DetailsView object) {
    object.mPresenter = mPresenter.get();
  }
}
