/*
 * Exposes DebugDrawerModule to Dagger so its provider method answers requests for the AppContainer
 * qualified with RootAppContainer. getBindings registers one ProvideAppContainerProvidesAdapter
 * under that key. The adapter resolves the DebugAppContainer binding in attach and, in get, hands
 * that instance to the module's provideAppContainer.
 */
package com.dortero.arch.debug.drawer;

import com.dortero.arch.core.appcontainer.AppContainer;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class DebugDrawerModule$$ModuleAdapter extends ModuleAdapter<DebugDrawerModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public DebugDrawerModule$$ModuleAdapter() {
    // The fourth argument true is overrides, which lets this binding replace another module's
    // binding for the same key; complete false and library true follow.
    super(DebugDrawerModule.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public DebugDrawerModule newModule() {
    return new DebugDrawerModule();
  }

  @Override
  public void getBindings(BindingsGroup map, DebugDrawerModule module) {
    map.contributeProvidesBinding("@com.dortero.arch.core.appcontainer.RootAppContainer()/com.dortero.arch.core.appcontainer.AppContainer", new ProvideAppContainerProvidesAdapter(module));
  }

  public static final class ProvideAppContainerProvidesAdapter extends ProvidesBinding<AppContainer> implements Provider<AppContainer> {
    private final DebugDrawerModule module;
    private Binding<DebugAppContainer> appContainer;

    public ProvideAppContainerProvidesAdapter(DebugDrawerModule module) {
      // Marked singleton, so the container returned by provideAppContainer is kept once per graph.
      super("@com.dortero.arch.core.appcontainer.RootAppContainer()/com.dortero.arch.core.appcontainer.AppContainer", true, "com.dortero.arch.debug.drawer.DebugDrawerModule", "provideAppContainer");
      this.module = module;
      // Library mode keeps Dagger from reporting this binding as an error when nothing in the
      // graph uses it.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requested by its unqualified class key, which the DebugAppContainer inject adapter serves.
      appContainer = (Binding<DebugAppContainer>) linker.requestBinding("com.dortero.arch.debug.drawer.DebugAppContainer", DebugDrawerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appContainer);
    }

    @Override
    public AppContainer get() {
      return module.provideAppContainer(appContainer.get());
    }
  }
}
