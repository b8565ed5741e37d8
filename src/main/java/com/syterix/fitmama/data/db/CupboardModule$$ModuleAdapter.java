/*
 * Lets Dagger's runtime build the object graph from CupboardModule without reflection. The
 * constructor passes the module's metadata, newModule creates the module, and getBindings adds one
 * binding keyed by the Cupboard class name. That binding's get() calls provideCupboard on the
 * module instance it was given.
 */
package com.syterix.fitmama.data.db;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import nl.qbusict.cupboard.Cupboard;

public final class CupboardModule$$ModuleAdapter extends ModuleAdapter<CupboardModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public CupboardModule$$ModuleAdapter() {
    // In Dagger's argument order the three flags mean: the module does not override other
    // bindings, it is complete, and it is a library module, which matches library = true on the
    // module.
    super(CupboardModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public CupboardModule newModule() {
    return new CupboardModule();
  }

  @Override public void getBindings(BindingsGroup bindings, CupboardModule module) {
    bindings.contributeProvidesBinding("nl.qbusict.cupboard.Cupboard", new ProvideCupboardProvidesAdapter(module));
  }

  public static final class ProvideCupboardProvidesAdapter extends ProvidesBinding<Cupboard>
      implements Provider<Cupboard> {
    private final CupboardModule module;

    public ProvideCupboardProvidesAdapter(CupboardModule module) {
      // The true argument marks the binding as singleton, matching @Singleton on provideCupboard,
      // so Dagger keeps the first result for the graph.
      super("nl.qbusict.cupboard.Cupboard", true, "com.syterix.fitmama.data.db.CupboardModule", "provideCupboard");
      this.module = module;
      // Marks the binding as library, so Dagger does not report it if nothing injects a Cupboard.
      setLibrary(true);
    }

    @Override public Cupboard get() {
      return module.provideCupboard();
    }
  }
}
