/*
 * Registers Dagger 1 bindings for ContactsScreen.Module. The adapter declares that the module
 * injects ContactsView, includes no other modules, and is both incomplete and a library.
 * getBindings gives the graph one provider for the SparseArray<Parcelable> key, and that provider
 * defers to the module instance.
 */
package com.syterix.fitmama.screens.contacts;

import android.os.Parcelable;
import android.util.SparseArray;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link ContactsScreen.Module}.
 */
public final class ContactsScreen$Module$$ModuleAdapter extends ModuleAdapter<ContactsScreen.Module> {
  /**
   * Keys prefixed with members/ name types whose fields this module may inject; here that is only
   * ContactsView.
   */
  private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.contacts.ContactsView" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public ContactsScreen$Module$$ModuleAdapter() {
    super(ContactsScreen.Module.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, /*complete=*/false, /*library=*/true);
  }

  @Override
  public void getBindings(BindingsGroup map, ContactsScreen.Module module) {
    // The key string must match the one the presenter adapter requests for its viewState binding,
    // or that request will not find this provider.
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
  }

  /**
   * A {@code Binding<SparseArray<Parcelable>>} implementation which satisfies
   * {@link ContactsScreen.Module#provideViewState()}.
   */
  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>>
      implements Provider<SparseArray<Parcelable>> {
    private final ContactsScreen.Module module;

    public ProvideViewStateProvidesAdapter(ContactsScreen.Module module) {
      // The true argument marks the binding as a singleton, matching @Singleton on
      // provideViewState, so the graph reuses the first value instead of asking the module again.
      super("android.util.SparseArray<android.os.Parcelable>", true, "com.syterix.fitmama.screens.contacts.ContactsScreen.Module", "provideViewState");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SparseArray<Parcelable> get() {
      return module.provideViewState();
    }
  }
}
