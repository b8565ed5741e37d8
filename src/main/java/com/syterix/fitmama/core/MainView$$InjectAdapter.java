/*
 * Dagger binding that fills MainView's presenter field: attach looks up the MainPresenter binding
 * through the linker, getDependencies reports it as a members-injection dependency, and
 * injectMembers copies that binding's instance into the field. attach has to run before
 * injectMembers, because presenter stays null until then.
 */
package com.syterix.fitmama.core;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A Factory for injecting stuff into the {@link MainView}.
 */
public final class MainView$$InjectAdapter extends Binding<MainView> implements MembersInjector<MainView> {
    private Binding<MainScreen.MainPresenter> presenter;

    public MainView$$InjectAdapter() {
        // Only a members key is passed, so this binding fills in an existing MainView rather than
        // creating one.
        super(null, "members/com.syterix.fitmama.core.MainView", false, MainView.class);
    }

    @Override
    public void attach(Linker linker) {
        presenter = (Binding<MainScreen.MainPresenter>) linker.requestBinding("com.syterix.fitmama.core.MainScreen$MainPresenter",
                MainView.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(presenter);
    }

    @Override
    public void injectMembers(MainView object) {
        object.presenter = presenter.get();
    }
}
