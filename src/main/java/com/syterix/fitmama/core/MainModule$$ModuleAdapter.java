/*
 * Dagger module adapter for MainModule. The constructor declares what the module may inject and
 * its flags, and newModule creates the module instance. getBindings registers four
 * provides-bindings under string keys, and each binding's get() calls the matching MainModule
 * method. Dagger matches these keys against injection points, so a key here must equal the key
 * used where the type is requested, qualifier prefix included.
 */
package com.syterix.fitmama.core;

import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.core.appcontainer.AppContainer;
import com.squareup.otto.Bus;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainModule$$ModuleAdapter extends ModuleAdapter<MainModule> {
    /**
     * The "members/" prefix marks a members-injection key: MainActivity's injected fields may be
     * filled from this graph.
     */
    private static final String[] INJECTS = { "members/com.syterix.fitmama.core.MainActivity", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public MainModule$$ModuleAdapter() {
        // Arguments are module class, injects, static injections, overrides = false, includes,
        // complete = false and library = true. This matches the @dagger.Module attributes on
        // MainModule, and complete = false lets the module depend on bindings it does not itself
        // supply.
        super(MainModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public MainModule newModule() {
        return new MainModule();
    }
    public static final class ProvideAppContainerProvidesAdapter extends ProvidesBinding<AppContainer> implements Provider<AppContainer> {
        private final MainModule module;

        public ProvideAppContainerProvidesAdapter( MainModule module) {
            // The "@...RootAppContainer()/" prefix ties this binding to the qualifier, so only
            // AppContainer requests annotated @RootAppContainer resolve here. An unqualified
            // AppContainer request would not match.
            super("@com.dortero.arch.core.appcontainer.RootAppContainer()/com.dortero.arch.core.appcontainer.AppContainer", true, "com.syterix.fitmama.core.MainModule", "provideAppContainer");
            this.module = module;
            // Marks the binding as library, matching the module's library = true.
            setLibrary(true);
        }

        @Override
        public AppContainer get() {
            return module.provideAppContainer();
        }
    }
    public static final class ProvideBusProvidesAdapter extends ProvidesBinding<Bus> implements Provider<Bus> {
        private final MainModule module;

        public ProvideBusProvidesAdapter( MainModule module) {
            super("com.squareup.otto.Bus", true, "com.syterix.fitmama.core.MainModule", "provideBus");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public Bus get() {
            return module.provideBus();
        }
    }
    public static final class ProvideActionBarOwnerProvidesAdapter extends ProvidesBinding<ActionBarOwner> implements Provider<ActionBarOwner> {
        private final MainModule module;

        public ProvideActionBarOwnerProvidesAdapter( MainModule module) {
            super("com.dortero.arch.core.android.ActionBarOwner", true, "com.syterix.fitmama.core.MainModule", "provideActionBarOwner");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public ActionBarOwner get() {
            return module.provideActionBarOwner();
        }
    }
    public static final class ProvideFlowControllerProvidesAdapter extends ProvidesBinding<FlowController> implements Provider<FlowController> {
        private final MainModule module;

        public ProvideFlowControllerProvidesAdapter( MainModule module) {
            super("com.syterix.fitmama.core.FlowController", true, "com.syterix.fitmama.core.MainModule", "provideFlowController");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public FlowController get() {
            return module.provideFlowController();
        }
    }

    /**
     * Registers every provider of this module. Each adapter holds the same module instance, so all
     * four get() calls go through one MainModule.
     */
    @Override
    public void getBindings(BindingsGroup map, MainModule module) {
        map.contributeProvidesBinding("@com.dortero.arch.core.appcontainer.RootAppContainer()/com.dortero.arch.core.appcontainer.AppContainer", new ProvideAppContainerProvidesAdapter(module));
        map.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideBusProvidesAdapter(module));
        map.contributeProvidesBinding("com.dortero.arch.core.android.ActionBarOwner", new ProvideActionBarOwnerProvidesAdapter(module));
        map.contributeProvidesBinding("com.syterix.fitmama.core.FlowController", new ProvideFlowControllerProvidesAdapter(module));
    }
}
