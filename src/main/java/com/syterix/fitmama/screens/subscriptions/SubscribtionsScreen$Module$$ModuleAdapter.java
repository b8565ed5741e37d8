/*
 * Registers the subscriptions screen module with Dagger's object graph. The module is declared to
 * inject SubscribtionsView, and it contributes one singleton binding that hands out the module's
 * view-state SparseArray. The graph calls getBindings to collect that binding, and the nested
 * provider forwards every get() call to Module.provideViewState.
 */
package com.syterix.fitmama.screens.subscriptions;

import android.os.Parcelable;
import android.util.SparseArray;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ModuleAdapter} for {@link SubscribtionsScreen.Module}.
 */
public final class SubscribtionsScreen$Module$$ModuleAdapter extends ModuleAdapter<SubscribtionsScreen.Module> {
    private static final String[] INJECTS = {
            "members/com.syterix.fitmama.screens.subscriptions.SubscribtionsView"
    };
    private static final Class<?>[] STATIC_INJECTIONS = {

    };
    private static final Class<?>[] INCLUDES = {

    };

    public SubscribtionsScreen$Module$$ModuleAdapter() {
        // The arguments mirror the @dagger.Module annotation: the module does not override, is not
        // complete, and is marked as a library module.
        super(SubscribtionsScreen.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    /**
     * A {@link ProvidesBinding} for the view state provided by {@link SubscribtionsScreen.Module}.
     */
    public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
        private final SubscribtionsScreen.Module module;

        public ProvideViewStateProvidesAdapter(SubscribtionsScreen.Module module) {
            // The true flag makes this a singleton binding, matching @Singleton on
            // provideViewState.
            super("android.util.SparseArray<android.os.Parcelable>", true, "com.syterix.fitmama.screens.subscriptions.SubscribtionsScreen.Module", "provideViewState");
            this.module = module;
            // Library bindings are not reported as unused when graph validation finds nothing that
            // requests them.
            setLibrary(true);
        }

        @Override public SparseArray<Parcelable> get() {
            return module.provideViewState();
        }
    }

    @Override public void getBindings(BindingsGroup map, SubscribtionsScreen.Module module) {
        // The key string must match exactly the key the presenter adapter requests for its
        // view-state argument, generic arguments included.
        map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
    }
}
