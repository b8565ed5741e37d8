/*
 * Dagger 1 members-injection binding that fills WorkoutView's presenter and application fields.
 * The linker calls attach to look up both dependency bindings by key, and getDependencies reports
 * them for graph checks. injectMembers then copies their current values into a view, so attach
 * must run before injectMembers or it dereferences null bindings.
 */
package com.syterix.fitmama.screens.workout;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injection Adapter
 */
public final class WorkoutView$$InjectAdapter extends Binding<WorkoutView>
        implements MembersInjector<WorkoutView> {
    private Binding<WorkoutScreen.Presenter> mPresenter;
    private Binding<Application> mContext;

    public WorkoutView$$InjectAdapter() {
        // A null provide key with the members/ key means this binding only injects fields into an
        // existing view and never constructs one; false marks it as not a singleton.
        super(null, "members/com.syterix.fitmama.screens.workout.WorkoutView", false, WorkoutView.class);
    }

    @Override
    public void attach(Linker linker) {
        mPresenter = (Binding<WorkoutScreen.Presenter>) linker.requestBinding("com.syterix.fitmama.screens.workout.WorkoutScreen$Presenter",
                WorkoutView.class, getClass().getClassLoader());
        mContext = (Binding<Application>) linker.requestBinding("android.app.Application",
                WorkoutView.class,
                getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
                                Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mPresenter);
        injectMembersBindings.add(mContext);
    }

    @Override
    public void injectMembers(WorkoutView object) {
        object.mPresenter = mPresenter.get();
        object.mContext = mContext.get();
    }
}
