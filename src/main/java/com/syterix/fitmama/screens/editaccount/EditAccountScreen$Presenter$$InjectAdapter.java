/*
 * Builds EditAccountScreen.Presenter instances for the object graph. attach must run first: it
 * asks the linker for one binding per constructor parameter, plus a members binding for
 * MainPresenter, using the same key strings the module adapters contribute. getDependencies
 * reports those bindings so the graph can link them, split into values needed to construct the
 * object and the supertype's members injection. get then reads each binding in constructor order,
 * calls the constructor and runs MainPresenter's member injection on the new instance.
 */
package com.syterix.fitmama.screens.editaccount;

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
 * Binds the constructor parameters of {@link EditAccountScreen.Presenter} and injects
 * the members of its supertype.
 */
public final class EditAccountScreen$Presenter$$InjectAdapter extends Binding<EditAccountScreen.Presenter> implements Provider<EditAccountScreen.Presenter>, MembersInjector<EditAccountScreen.Presenter> {
    private Binding<SparseArray<Parcelable>> viewState;
    private Binding<Flow> flow;
    private Binding<ActionBarOwner> actionBarOwner;
    private Binding<RestClient> restClient;
    private Binding<DataService> dataService;
    private Binding<Boolean> sendEmail;
    private Binding<MainPresenter> supertype;

    public EditAccountScreen$Presenter$$InjectAdapter() {
        // The first key is the provided-type key that EditAccountView's adapter requests, the
        // second is the members key; true marks the presenter as singleton, matching its
        // @Singleton annotation.
        super("com.syterix.fitmama.screens.editaccount.EditAccountScreen$Presenter", "members/com.syterix.fitmama.screens.editaccount.EditAccountScreen$Presenter", true, EditAccountScreen.Presenter.class);
    }

    /**
     * Requests the bindings for the constructor parameters and the supertype members.
     */
    @Override
    public void attach(Linker linker) {
        viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", EditAccountScreen.Presenter.class, getClass().getClassLoader());
        flow = (Binding<Flow>) linker.requestBinding("flow.Flow", EditAccountScreen.Presenter.class, getClass().getClassLoader());
        actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", (EditAccountScreen.Presenter.class), (getClass().getClassLoader()));
        restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", (EditAccountScreen.Presenter.class), (getClass().getClassLoader()));
        dataService = (Binding<DataService>) linker.requestBinding("com.syterix.fitmama.data.DataService", (EditAccountScreen.Presenter.class), (getClass().getClassLoader()));
        // The @Named qualifier is part of the key, so this resolves to the module's
        // provideSendEmails binding and not to any plain Boolean.
        sendEmail = (Binding<Boolean>) linker.requestBinding("@javax.inject.Named(value=send_emails)/java.lang.Boolean", (EditAccountScreen.Presenter.class), (getClass().getClassLoader()));
        // The false argument lets MainPresenter declare no injectable members of its own without
        // failing; the true argument marks the request as a library request.
        supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", (EditAccountScreen.Presenter.class), (getClass().getClassLoader()), false, true);
    }

    /**
     * Adds the dependencies of the Injector to fulfil the request.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(viewState);
        getBindings.add(flow);
        getBindings.add(actionBarOwner);
        getBindings.add(restClient);
        getBindings.add(dataService);
        getBindings.add(sendEmail);
        // The supertype goes into the members set because it only fills fields of an object that
        // already exists, not one being created.
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns an instance of {@link EditAccountScreen.Presenter} with all of it's dependencies injected.
     */
    @Override
    public EditAccountScreen.Presenter get() {
        // Argument order must match the constructor's parameter order: view state, flow, action
        // bar owner, rest client, data service, then the send-emails flag.
        EditAccountScreen.Presenter result = new EditAccountScreen.Presenter(viewState.get(), flow.get(), actionBarOwner.get(), restClient.get(), dataService.get(), sendEmail.get());
        // Members injection runs after construction, so MainPresenter's injected fields are still
        // unset while the constructor runs.
        injectMembers(result);
        return result;
    }

    /**
     * Injects dependencies on the fields and methods of the provided instance of type {@link EditAccountScreen.Presenter}.
     */
    @Override
    public void injectMembers(EditAccountScreen.Presenter object) {
        // Presenter declares no injected fields of its own, so only the supertype's members are
        // filled.
        supertype.injectMembers(object);
    }
}
