/*
 * Registers the two values held by an EditAccountScreen.Module with the object graph: the saved
 * view state as an unqualified SparseArray<Parcelable>, and the send-emails flag under the
 * send_emails name. getBindings wraps the module instance in one binding per provider method. Each
 * binding's get calls back into that module, so every lookup returns what the screen passed to the
 * module's constructor. EditAccountView is the only class listed for members injection.
 */
package com.syterix.fitmama.screens.editaccount;

import android.os.Parcelable;
import android.util.SparseArray;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Contributes the provider methods of {@link EditAccountScreen.Module} to the object graph.
 */
public final class EditAccountScreen$Module$$ModuleAdapter extends ModuleAdapter<EditAccountScreen.Module> {
    /**
     * The members/ prefix marks a members-injection key rather than a provided-instance key,
     * matching the module's injects entry.
     */
    private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.editaccount.EditAccountView", };

    private static final Class<?>[] STATIC_INJECTIONS = {};

    private static final Class<?>[] INCLUDES = {};

    public EditAccountScreen$Module$$ModuleAdapter() {
        // The final true matches library = true on the module.
        super(EditAccountScreen.Module.class, INJECTS, STATIC_INJECTIONS,
                false, INCLUDES, false, true);
    }

    @Override
    public void getBindings(BindingsGroup map, EditAccountScreen.Module module) {
        // These key strings must match, character for character, the keys the presenter adapter
        // requests in attach; a mismatch leaves that dependency unresolved.
        map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
        map.contributeProvidesBinding("@javax.inject.Named(value=send_emails)/java.lang.Boolean", new ProvideSendEmailsProvidesAdapter(module));
    }

    /**
     * Provider binding for {@code android.util.SparseArray<android.os.Parcelable>}
     */
    public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
        private final EditAccountScreen.Module module;

        public ProvideViewStateProvidesAdapter(EditAccountScreen.Module module) {
            // The true argument marks the binding as singleton, matching @Singleton on
            // provideViewState; the last two arguments identify the module and method the value
            // comes from.
            super("android.util.SparseArray<android.os.Parcelable>", true, "com.syterix.fitmama.screens.editaccount.EditAccountScreen.Module", "provideViewState");
            this.module = module;
            setLibrary(true);
        }

        @Override public SparseArray<Parcelable> get() { return module.provideViewState(); }
    }

    /**
     * Provider binding for {@code @javax.inject.Named(value=send_emails)/java.lang.Boolean}
     */
    public static final class ProvideSendEmailsProvidesAdapter extends ProvidesBinding<Boolean> implements Provider<Boolean> {
        private final EditAccountScreen.Module module;

        public ProvideSendEmailsProvidesAdapter(EditAccountScreen.Module module) {
            super("@javax.inject.Named(value=send_emails)/java.lang.Boolean", true, "com.syterix.fitmama.screens.editaccount.EditAccountScreen.Module", "provideSendEmails");
            this.module = module;
            setLibrary(true);
        }

        /**
         * The module method returns a primitive boolean, which is boxed here because the graph
         * works only with object types; the key names java.lang.Boolean for the same reason.
         */
        @Override public Boolean get() { return module.provideSendEmails(); }
    }
}
