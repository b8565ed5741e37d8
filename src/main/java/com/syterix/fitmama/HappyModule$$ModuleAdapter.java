/*
 * Dagger module adapter that registers HappyModule's eight provider methods with the object graph
 * and brings in four included modules. Every binding here passes true as its singleton flag, so
 * the graph runs each module method at most once and shares the result with all later injections.
 * The bindings that need the Application link to the Application binding this same adapter
 * registers. The database service also links to a Cupboard that another module in the graph must
 * bind.
 */
package com.syterix.fitmama;

import android.app.Application;
import android.content.SharedPreferences;
import android.media.AudioManager;

import com.squareup.picasso.Picasso;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.data.api.RestService;
import com.syterix.fitmama.data.db.CupboardModule;
import com.syterix.fitmama.data.db.DatabaseService;
import com.syterix.fitmama.data.fs.FileStorageModule;
import com.syterix.fitmama.data.sp.SharedPreferenceStorageModule;
import com.syterix.fitmama.utils.InternetTools;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import flow.Parcer;

import java.util.Set;

import javax.inject.Provider;

import nl.qbusict.cupboard.Cupboard;

public final class HappyModule$$ModuleAdapter extends ModuleAdapter<HappyModule> {
    private static final String[] INJECTS = { };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    /**
     * These modules join the graph together with HappyModule, so creating the graph from
     * HappyModule alone also brings in their bindings.
     */
    private static final Class<?>[] INCLUDES = { MainModule.class, CupboardModule.class, FileStorageModule.class, SharedPreferenceStorageModule.class, };

    public HappyModule$$ModuleAdapter() {
        // Flags: overrides false, complete false and library true. With complete false, the graph
        // accepts dependencies such as Cupboard being bound by other modules.
        super(HappyModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public void getBindings(BindingsGroup map, HappyModule module) {
        // The Application registered here is the one every Application-dependent binding in this
        // adapter and in DebugModule's adapter resolves to.
        map.contributeProvidesBinding("android.app.Application", new ProvideApplicationProvidesAdapter(module));
        map.contributeProvidesBinding("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
        // The key keeps its type argument, so only injection sites asking for Parcer<Object> match
        // it.
        map.contributeProvidesBinding("flow.Parcer<java.lang.Object>", new ProvideParcerProvidesAdapter(module));
        map.contributeProvidesBinding("com.syterix.fitmama.data.api.RestService", new ProvideRestServiceProvidesAdapter(module));
        map.contributeProvidesBinding("com.syterix.fitmama.data.db.DatabaseService", new ProvideDatabaseServiceProvidesAdapter(module));
        map.contributeProvidesBinding("com.syterix.fitmama.utils.InternetTools", new ProvideInternetToolsProvidesAdapter(module));
        map.contributeProvidesBinding("com.squareup.picasso.Picasso", new ProvidePicassoProvidesAdapter(module));
        map.contributeProvidesBinding("android.media.AudioManager", new ProvideAudioManagerProvidesAdapter(module));
    }

    public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<Application> implements Provider<Application> {
        private final HappyModule module;

        public ProvideApplicationProvidesAdapter(HappyModule module) {
            // Singleton flag true: the graph keeps the first Application returned and hands that
            // one out from then on.
            super("android.app.Application", true, "com.syterix.fitmama.HappyModule", "provideApplication");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public Application get() {
            // Returns the application the module holds; HappyApplication passes itself to the
            // module's constructor.
            return module.provideApplication();
        }
    }

    public static final class ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
        private final HappyModule module;
        /**
         * Filled in attach(); get() relies on it having been linked.
         */
        private Binding<Application> application;

        public ProvideSharedPreferencesProvidesAdapter(HappyModule module) {
            super("android.content.SharedPreferences", true, "com.syterix.fitmama.HappyModule", "provideSharedPreferences");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // Resolved to the Application binding registered in getBindings above.
            application = (Binding<Application>) linker.requestBinding("android.app.Application", HappyModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Declaring the dependency lets the graph link and check Application before this
            // binding is used.
            getBindings.add(application);
        }

        @Override
        public SharedPreferences get() {
            // Runs once per graph, and the resulting SharedPreferences is shared by every
            // injection.
            return module.provideSharedPreferences(application.get());
        }
    }

    /**
     * Needs nothing from the graph, so it has no attach or getDependencies overrides.
     */
    public static final class ProvideParcerProvidesAdapter extends ProvidesBinding<Parcer<Object>> implements Provider<Parcer<Object>> {
        private final HappyModule module;

        public ProvideParcerProvidesAdapter(HappyModule module) {
            super("flow.Parcer<java.lang.Object>", true, "com.syterix.fitmama.HappyModule", "provideParcer");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public Parcer<Object> get() {
            // One Parcer instance per graph, shared by everything that injects it.
            return module.provideParcer();
        }
    }

    /**
     * Also free of graph inputs; the module builds the service from what it holds itself.
     */
    public static final class ProvideRestServiceProvidesAdapter extends ProvidesBinding<RestService> implements Provider<RestService> {
        private final HappyModule module;

        public ProvideRestServiceProvidesAdapter(HappyModule module) {
            super("com.syterix.fitmama.data.api.RestService", true, "com.syterix.fitmama.HappyModule", "provideRestService");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public RestService get() {
            // Called once; after that the graph hands out the cached RestService.
            return module.provideRestService();
        }
    }

    public static final class ProvideDatabaseServiceProvidesAdapter extends ProvidesBinding<DatabaseService> implements Provider<DatabaseService> {
        private final HappyModule module;
        /**
         * Both fields are filled in attach() and are null until the linker runs.
         */
        private Binding<Application> application;
        private Binding<Cupboard> cupboard;

        public ProvideDatabaseServiceProvidesAdapter(HappyModule module) {
            super("com.syterix.fitmama.data.db.DatabaseService", true, "com.syterix.fitmama.HappyModule", "provideDatabaseService");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            application = (Binding<Application>) linker.requestBinding("android.app.Application", HappyModule.class, getClass().getClassLoader());
            // No binding in this adapter provides Cupboard, so another module in the graph must
            // supply it.
            cupboard = (Binding<Cupboard>) linker.requestBinding("nl.qbusict.cupboard.Cupboard", HappyModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(application);
            // Both inputs are declared so that neither is used before it is linked.
            getBindings.add(cupboard);
        }

        @Override
        public DatabaseService get() {
            // Arguments follow the module method's parameters: Application first, then Cupboard.
            return module.provideDatabaseService(application.get(), cupboard.get());
        }
    }

    public static final class ProvideInternetToolsProvidesAdapter extends ProvidesBinding<InternetTools> implements Provider<InternetTools> {
        private final HappyModule module;
        private Binding<Application> application;

        public ProvideInternetToolsProvidesAdapter(HappyModule module) {
            super("com.syterix.fitmama.utils.InternetTools", true, "com.syterix.fitmama.HappyModule", "provideInternetTools");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // Same Application link as the other bindings here, resolved to this adapter's own
            // provider.
            application = (Binding<Application>) linker.requestBinding("android.app.Application", HappyModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(application);
        }

        @Override
        public InternetTools get() {
            // Built once from the Application, then shared by every injection of InternetTools.
            return module.provideInternetTools(application.get());
        }
    }

    public static final class ProvidePicassoProvidesAdapter extends ProvidesBinding<Picasso> implements Provider<Picasso> {
        private final HappyModule module;
        private Binding<Application> application;

        public ProvidePicassoProvidesAdapter(HappyModule module) {
            super("com.squareup.picasso.Picasso", true, "com.syterix.fitmama.HappyModule", "providePicasso");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // Picasso is built from the Application, which is linked here before first use.
            application = (Binding<Application>) linker.requestBinding("android.app.Application", HappyModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(application);
        }

        @Override
        public Picasso get() {
            // One Picasso instance per graph, so every image load through the injected instance
            // shares it.
            return module.providePicasso(application.get());
        }
    }

    public static final class ProvideAudioManagerProvidesAdapter extends ProvidesBinding<AudioManager> implements Provider<AudioManager> {
        private final HappyModule module;
        private Binding<Application> application;

        public ProvideAudioManagerProvidesAdapter(HappyModule module) {
            super("android.media.AudioManager", true, "com.syterix.fitmama.HappyModule", "provideAudioManager");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // The AudioManager binding also depends only on the Application.
            application = (Binding<Application>) linker.requestBinding("android.app.Application", HappyModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(application);
        }

        @Override
        public AudioManager get() {
            // The module derives the AudioManager from the Application once; later injections get
            // the same instance.
            return module.provideAudioManager(application.get());
        }
    }
}
