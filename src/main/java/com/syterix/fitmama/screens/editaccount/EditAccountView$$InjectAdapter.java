package com.syterix.fitmama.screens.editaccount;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injects the {@code @Inject} fields of {@link EditAccountView}.
 */
public final class EditAccountView$$InjectAdapter extends Binding<EditAccountView> implements MembersInjector<EditAccountView> {
    private Binding<EditAccountScreen.Presenter> mPresenter;

    public EditAccountView$$InjectAdapter() {
        // There is no provide key and no singleton. The view is created by layout inflation, so
        // the graph only fills its fields.
        super(null, "members/com.syterix.fitmama.screens.editaccount.EditAccountView", false, EditAccountView.class);
    }

    /**
     * Requests the binding for the injected presenter field.
     */
    @Override
    public void attach(Linker linker) {
        mPresenter = (Binding<EditAccountScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.editaccount.EditAccountScreen$Presenter", EditAccountView.class, getClass().getClassLoader());
    }

    /**
     * Adds the dependencies of the Injector to fulfil the request.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The presenter is a member injection, not a constructor argument.
        injectMembersBindings.add(mPresenter);
    }

    /**
     * Injects dependencies on the fields and methods of the provided instance of type {@link EditAccountView}.
     */
    @Override
    public void injectMembers(EditAccountView object) {
        // Presenter is a singleton in this graph, so every view injected here receives the same
        // presenter.
        object.mPresenter = mPresenter.get();
    }
}
