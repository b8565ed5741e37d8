/*
 * Fills SubscribtionsView's @Inject presenter field from the object graph. Android constructs the
 * view, so this adapter only injects members and never creates one.
 */
package com.syterix.fitmama.screens.subscriptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} for {@link SubscribtionsView}.
 */
public final class SubscribtionsView$$InjectAdapter extends
        Binding<SubscribtionsView> implements MembersInjector<SubscribtionsView> {
    private Binding<SubscribtionsScreen.Presenter> mPresenter;

    public SubscribtionsView$$InjectAdapter() {
        // A null provide key means the graph cannot create this view, only inject an existing one;
        // the false flag means it is not a singleton.
        super(null, "members/com.syterix.fitmama.screens.subscriptions.SubscribtionsView", false, SubscribtionsView.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mPresenter = (Binding<SubscribtionsScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.subscriptions.SubscribtionsScreen$Presenter", SubscribtionsView.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mPresenter);
    }

    @Override
    public void injectMembers(SubscribtionsView object) {
        // Writes the package-private field directly, which is only possible from within the same
        // package.
        object.mPresenter = mPresenter.get();
    }
}
