/*
 * Tells Dagger how to build and inject SubscribtionsScreen.Presenter. attach resolves one binding
 * for each constructor argument plus a members binding for MainPresenter. getDependencies reports
 * those bindings for graph linking, and get builds the presenter from them and then runs member
 * injection. attach must run before get or injectMembers, because every binding field stays null
 * until it does.
 */
package com.syterix.fitmama.screens.subscriptions;

import android.app.Application;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.dortero.arch.core.android.ActionBarOwner;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import flow.Flow;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} for {@link SubscribtionsScreen.Presenter}.
 */
public final class SubscribtionsScreen$Presenter$$InjectAdapter extends Binding<SubscribtionsScreen.Presenter>
        implements Provider<SubscribtionsScreen.Presenter>,
        MembersInjector<SubscribtionsScreen.Presenter> {
    private Binding<ActionBarOwner> actionBarOwner;
    private Binding<Application> application;
    private Binding<DataService> dataService;
    private Binding<Flow> flow;
    private Binding<RestClient> restClient;
    private Binding<MainPresenter> supertype;
    private Binding<SparseArray<Parcelable>> viewState;

    public SubscribtionsScreen$Presenter$$InjectAdapter() {
        // The provide key and the members key both name the presenter, and the true flag makes it
        // a singleton within its graph, matching @Singleton on the class.
        super("com.syterix.fitmama.screens.subscriptions.SubscribtionsScreen$Presenter", "members/com.syterix.fitmama.screens.subscriptions.SubscribtionsScreen$Presenter", true, SubscribtionsScreen.Presenter.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Each key is a type name given as a string, so it must match exactly what some module or
        // @Inject constructor provides.
        viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", SubscribtionsScreen.Presenter.class, getClass().getClassLoader());
        flow = (Binding<Flow>) linker.requestBinding("flow.Flow", SubscribtionsScreen.Presenter.class, getClass().getClassLoader());
        actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", SubscribtionsScreen.Presenter.class, getClass().getClassLoader());
        restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", SubscribtionsScreen.Presenter.class, getClass().getClassLoader());
        dataService = (Binding<DataService>) linker.requestBinding("com.syterix.fitmama.data.DataService", SubscribtionsScreen.Presenter.class, getClass().getClassLoader());
        application = (Binding<Application>) linker.requestBinding("android.app.Application", SubscribtionsScreen.Presenter.class, getClass().getClassLoader());
        // This members binding injects MainPresenter's own @Inject fields. The two trailing flags
        // mean it does not require injectable members and is treated as a library binding.
        supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", SubscribtionsScreen.Presenter.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(viewState);
        getBindings.add(flow);
        getBindings.add(actionBarOwner);
        getBindings.add(restClient);
        getBindings.add(dataService);
        getBindings.add(application);
        // Constructor arguments go into getBindings, while the supertype goes into
        // injectMembersBindings because it is only used after the object is built.
        injectMembersBindings.add(supertype);
    }

    @Override
    public SubscribtionsScreen.Presenter get() {
        // The argument order must match the @Inject constructor: view state, flow, action bar
        // owner, REST client, data service, application.
        SubscribtionsScreen.Presenter result =
                new SubscribtionsScreen.Presenter(viewState.get(), flow.get(), actionBarOwner.get(), restClient.get(), dataService.get(), application.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SubscribtionsScreen.Presenter object) {
        supertype.injectMembers(object);
    }
}
