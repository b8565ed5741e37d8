/*
 * Dagger binding that builds MainScreen.MainPresenter and injects its members. attach must run
 * first: it looks up a binding for each constructor argument and one for the Presenter supertype's
 * members. getDependencies reports these bindings to the graph for validation. get() then calls
 * the constructor with values drawn from those bindings and runs supertype member injection on the
 * new object.
 */
package com.syterix.fitmama.core;

import android.app.Application;

import com.syterix.fitmama.core.MainScreen.MainPresenter;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.UploadingContent;
import com.dortero.arch.data.prefs.BooleanPreference;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import flow.Parcer;

import java.util.Set;

import javax.inject.Provider;

/**
 * Acts as both provider and members injector, so the same object serves constructor creation and
 * field injection.
 */
public final class MainScreen$MainPresenter$$InjectAdapter extends Binding<MainPresenter> implements Provider<MainPresenter>, MembersInjector<MainPresenter> {
    private Binding<Parcer<Object>> parcer;
    private Binding<FlowController> flowController;
    private Binding<Application> application;
    private Binding<BooleanPreference> agreeLicensePref;
    private Binding<DataService> dataService;
    private Binding<UploadingContent> uploadingContent;
    private Binding<Bus> bus;
    private Binding<Presenter> supertype;

    public MainScreen$MainPresenter$$InjectAdapter() {
        // Arguments are provide key, members key, singleton = true (matching @Singleton on the
        // class) and the class.
        super("com.syterix.fitmama.core.MainScreen$MainPresenter", "members/com.syterix.fitmama.core.MainScreen$MainPresenter", true, MainPresenter.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        parcer = (Binding<Parcer<Object>>) linker.requestBinding("flow.Parcer<java.lang.Object>", MainPresenter.class, getClass().getClassLoader());
        flowController = (Binding<FlowController>) linker.requestBinding("com.syterix.fitmama.core.FlowController", MainPresenter.class, getClass().getClassLoader());
        application = (Binding<Application>) linker.requestBinding("android.app.Application", MainPresenter.class, getClass().getClassLoader());
        // The qualifier prefix makes this resolve only the BooleanPreference provided under
        // @AgreeLicenseQualifier, not an unqualified one.
        agreeLicensePref = (Binding<BooleanPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.AgreeLicenseQualifier()/com.dortero.arch.data.prefs.BooleanPreference", MainPresenter.class, getClass().getClassLoader());
        dataService = (Binding<DataService>) linker.requestBinding("com.syterix.fitmama.data.DataService", MainPresenter.class, getClass().getClassLoader());
        uploadingContent = (Binding<UploadingContent>) linker.requestBinding("com.syterix.fitmama.data.UploadingContent", MainPresenter.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MainPresenter.class, getClass().getClassLoader());
        // The extra flags are mustHaveInjections = false, so a supertype without injected fields
        // is accepted, and library = true.
        supertype = (Binding<Presenter>) linker.requestBinding("members/com.syterix.fitmama.core.Presenter", MainPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Constructor arguments go into getBindings, while the supertype goes into
     * injectMembersBindings because it is only used for field injection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(parcer);
        getBindings.add(flowController);
        getBindings.add(application);
        getBindings.add(agreeLicensePref);
        getBindings.add(dataService);
        getBindings.add(uploadingContent);
        getBindings.add(bus);
        injectMembersBindings.add(supertype);
    }

    @Override
    public MainPresenter get() {
        // Argument order must match the MainPresenter constructor exactly (parcer, flowController,
        // application, pref, dataService, uploadingContent, bus), since several types could be
        // swapped without a type error only if they shared a type.
        MainPresenter result = new MainPresenter(parcer.get(), flowController.get(), application.get(), agreeLicensePref.get(), dataService.get(), uploadingContent.get(), bus.get());
        // Runs after construction so that fields declared in Presenter are filled on the finished
        // object.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MainPresenter object) {
        supertype.injectMembers(object);
    }

}
