/*
 * Dagger module adapter for MainScreen.Module. It registers one binding under the key "flow.Flow",
 * and that binding resolves MainScreen's MainPresenter in attach, then returns the presenter's
 * Flow from get().
 */
package com.syterix.fitmama.core;

import com.syterix.fitmama.core.MainScreen.MainPresenter;
import com.syterix.fitmama.core.MainScreen.Module;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import flow.Flow;

import java.util.Set;

import javax.inject.Provider;

public final class MainScreen$Module$$ModuleAdapter extends ModuleAdapter<Module> {
    /**
     * MainView may receive members injection from this module's graph.
     */
    private static final String[] INJECTS = { "members/com.syterix.fitmama.core.MainView", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public MainScreen$Module$$ModuleAdapter() {
        super(Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public Module newModule() {
        return new Module();
    }
    public static final class ProvideFlowProvidesAdapter extends ProvidesBinding<Flow> implements Provider<Flow> {
        private final Module module;

        private Binding<MainPresenter> presenter;

        public ProvideFlowProvidesAdapter( Module module) {
            // The false marks the binding as not a singleton. Every Flow request calls provideFlow
            // again and reads the Flow from the presenter at that moment.
            super("flow.Flow", false, "com.syterix.fitmama.core.MainScreen.Module", "provideFlow");
            this.module = module;
            setLibrary(true);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void attach(Linker linker) {
            // The MainPresenter key has no "members/" prefix, so the presenter is obtained through
            // its provider binding, which constructs it.
            presenter = (Binding<MainPresenter>) linker.requestBinding("com.syterix.fitmama.core.MainScreen$MainPresenter", Module.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(presenter);
        }

        @Override
        public Flow get() {
            // presenter.get() needs attach to have run first, otherwise the presenter binding is
            // still null.
            return module.provideFlow(presenter.get());
        }
    }
    @Override
    public void getBindings(BindingsGroup map, Module module) {
        map.contributeProvidesBinding("flow.Flow", new ProvideFlowProvidesAdapter(module));
    }
}
