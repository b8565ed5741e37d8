/*
 * Dagger module adapter that registers DebugModule's six provider methods with the object graph.
 * getBindings keys each binding by a qualifier-and-type string. Each nested binding class resolves
 * its dependencies in attach(), reports them in getDependencies(), and calls the module method in
 * get(). The bindings needing Application or BuildSection find them through the Linker, so other
 * modules in the same graph must bind those. The other bindings take no inputs.
 */
package com.syterix.fitmama;

import android.app.Application;

import com.dortero.arch.debug.buildinfo.BuildSection;
import com.dortero.arch.debug.drawer.DrawerSection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

public final class DebugModule$$ModuleAdapter extends ModuleAdapter<DebugModule> {
    /**
     * All three arrays are empty: the module names no injection targets, no static injections and
     * no included modules.
     */
    private static final String[] INJECTS = { };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public DebugModule$$ModuleAdapter() {
        // The trailing flags match the module annotation: overrides false, complete false and
        // library true. Complete is false because Application and BuildSection come from other
        // modules.
        super(DebugModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public DebugModule newModule() {
        // Supplies a fresh DebugModule when the graph is built without being handed an instance.
        return new DebugModule();
    }

    @Override
    public void getBindings(BindingsGroup map, DebugModule module) {
        // Each key must equal, character for character, the string an injection site asks for: the
        // qualifier as @name(), a slash, then the type. A different string leaves that dependency
        // unbound.
        map.contributeProvidesBinding("@com.dortero.arch.debug.buildinfo.VersionCode()/java.lang.Integer", new ProvideVersionCodeProvidesAdapter(module));
        map.contributeProvidesBinding("@com.dortero.arch.debug.buildinfo.VersionName()/java.lang.String", new ProvideVersionNameProvidesAdapter(module));
        map.contributeProvidesBinding("@com.dortero.arch.core.ApplicationNameResourceId()/java.lang.Integer", new ProvideApplicationNameResourceIdProvidesAdapter(module));
        map.contributeProvidesBinding("@com.dortero.arch.core.ApplicationIconResourceId()/java.lang.Integer", new ProvideApplicationIconResourceIdProvidesAdapter(module));
        // The array type appears as int[] in the key, exactly as written in Java.
        map.contributeProvidesBinding("@com.dortero.arch.debug.drawer.sections.DrawerContentResIdArray()/int[]", new ProvideDrawerContentResIdsProvidesAdapter(module));
        map.contributeProvidesBinding("@com.dortero.arch.debug.drawer.DrawerSectionsList()/java.util.List<com.dortero.arch.debug.drawer.DrawerSection>", new ProvideDrawerSectionsProvidesAdapter(module));
    }

    /**
     * Binds the VersionCode Integer. The false passed to super makes it a non-singleton, so every
     * get() asks the package manager again.
     */
    public static final class ProvideVersionCodeProvidesAdapter extends ProvidesBinding<Integer> implements Provider<Integer> {
        private final DebugModule module;
        /**
         * Set by attach(); it stays null until the linker has run.
         */
        private Binding<Application> application;

        public ProvideVersionCodeProvidesAdapter(DebugModule module) {
            super("@com.dortero.arch.debug.buildinfo.VersionCode()/java.lang.Integer", false, "com.syterix.fitmama.DebugModule", "provideVersionCode");
            this.module = module;
            // Library binding: the graph does not report it as an error when nothing injects it.
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // DebugModule is passed as the requiring class, so a failure to resolve Application is
            // reported against this module.
            application = (Binding<Application>) linker.requestBinding("android.app.Application", DebugModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Declaring Application lets the graph link and check it before get() is ever called.
            getBindings.add(application);
        }

        @Override
        public Integer get() {
            // Calls the module on every injection. For example, two fields annotated VersionCode
            // cause two package lookups.
            return module.provideVersionCode(application.get());
        }
    }

    /**
     * Same shape as the version code binding, but hands back the installed package's versionName
     * string.
     */
    public static final class ProvideVersionNameProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
        private final DebugModule module;
        private Binding<Application> application;

        public ProvideVersionNameProvidesAdapter(DebugModule module) {
            super("@com.dortero.arch.debug.buildinfo.VersionName()/java.lang.String", false, "com.syterix.fitmama.DebugModule", "provideVersionName");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // The Application binding must exist elsewhere in the graph, because this module does
            // not provide one.
            application = (Binding<Application>) linker.requestBinding("android.app.Application", DebugModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(application);
        }

        @Override
        public String get() {
            // Not a singleton either, so each get() reads a fresh PackageInfo.
            return module.provideVersionName(application.get());
        }
    }

    /**
     * Takes nothing from the graph, so attach and getDependencies keep the base class's empty
     * behaviour.
     */
    public static final class ProvideApplicationNameResourceIdProvidesAdapter extends ProvidesBinding<Integer> implements Provider<Integer> {
        private final DebugModule module;

        public ProvideApplicationNameResourceIdProvidesAdapter(DebugModule module) {
            super("@com.dortero.arch.core.ApplicationNameResourceId()/java.lang.Integer", false, "com.syterix.fitmama.DebugModule", "provideApplicationNameResourceId");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public Integer get() {
            // Returns the app_name string resource id fixed inside the module.
            return module.provideApplicationNameResourceId();
        }
    }

    /**
     * Like the name binding: no inputs, a fixed resource id and no caching.
     */
    public static final class ProvideApplicationIconResourceIdProvidesAdapter extends ProvidesBinding<Integer> implements Provider<Integer> {
        private final DebugModule module;

        public ProvideApplicationIconResourceIdProvidesAdapter(DebugModule module) {
            super("@com.dortero.arch.core.ApplicationIconResourceId()/java.lang.Integer", false, "com.syterix.fitmama.DebugModule", "provideApplicationIconResourceId");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public Integer get() {
            // Returns the ic_launcher drawable id fixed in the module.
            return module.provideApplicationIconResourceId();
        }
    }

    /**
     * Binds the int[] of drawer content layouts under DrawerContentResIdArray.
     */
    public static final class ProvideDrawerContentResIdsProvidesAdapter extends ProvidesBinding<int[]> implements Provider<int[]> {
        private final DebugModule module;

        public ProvideDrawerContentResIdsProvidesAdapter(DebugModule module) {
            super("@com.dortero.arch.debug.drawer.sections.DrawerContentResIdArray()/int[]", false, "com.syterix.fitmama.DebugModule", "provideDrawerContentResIds");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public int[] get() {
            // The module builds a new one-element array per call, so a caller that changes its
            // copy does not affect others.
            return module.provideDrawerContentResIds();
        }
    }

    /**
     * The only binding here that depends on another library type: it needs a BuildSection bound
     * elsewhere in the graph.
     */
    public static final class ProvideDrawerSectionsProvidesAdapter extends ProvidesBinding<List<DrawerSection>> implements Provider<List<DrawerSection>> {
        private final DebugModule module;
        private Binding<BuildSection> buildSection;

        public ProvideDrawerSectionsProvidesAdapter(DebugModule module) {
            super("@com.dortero.arch.debug.drawer.DrawerSectionsList()/java.util.List<com.dortero.arch.debug.drawer.DrawerSection>", false, "com.syterix.fitmama.DebugModule", "provideDrawerSections");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // Resolves BuildSection by its class name through the linker; the graph fails to link
            // if nothing binds it.
            buildSection = (Binding<BuildSection>) linker.requestBinding("com.dortero.arch.debug.buildinfo.BuildSection", DebugModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Declares BuildSection so it is linked before get() builds the list.
            getBindings.add(buildSection);
        }

        @Override
        public List<DrawerSection> get() {
            // Each get() wraps the instance returned by the BuildSection binding in a new one-item
            // list.
            return module.provideDrawerSections(buildSection.get());
        }
    }
}
