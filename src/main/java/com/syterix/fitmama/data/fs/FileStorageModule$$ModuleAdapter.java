/*
 * Registers the module's only provider with the injection graph: getBindings adds a
 * FileStorageService binding whose attach step looks up the Application, Bus, InternetTools and
 * WiFiStreamingQualifier BooleanPreference bindings through the linker. The graph must call attach
 * before get, because get reads those four bindings and passes their values, in that order, to the
 * module's provideFileStorageService method.
 */
package com.syterix.fitmama.data.fs;

import android.app.Application;

import com.syterix.fitmama.utils.InternetTools;
import com.dortero.arch.data.prefs.BooleanPreference;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for FileStorageModule.
 */
public final class FileStorageModule$$ModuleAdapter extends ModuleAdapter<FileStorageModule> {
  /**
   * All three arrays are empty: the module names no entry-point types, no static injections and no
   * included modules.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FileStorageModule$$ModuleAdapter() {
    // The flags after the arrays mirror the @Module annotation. Overrides is false, complete is
    // false so dependencies may come from other modules, and library is true.
    super(FileStorageModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public FileStorageModule newModule() {
    return new FileStorageModule();
  }

  @Override public void getBindings(BindingsGroup map, FileStorageModule module) {
    map.contributeProvidesBinding("com.syterix.fitmama.data.fs.FileStorageService", new ProvideFileStorageServiceProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link com.syterix.fitmama.data.fs.FileStorageModule#provideFileStorageService}.
   */
  public static final class ProvideFileStorageServiceProvidesAdapter extends ProvidesBinding<com.syterix.fitmama.data.fs.FileStorageService> implements Provider<com.syterix.fitmama.data.fs.FileStorageService> {
    private final FileStorageModule module;
    private Binding<Application> application;
    private Binding<Bus> bus;
    private Binding<InternetTools> internetTools;
    private Binding<BooleanPreference> wiFiStreamingPref;

    public ProvideFileStorageServiceProvidesAdapter(FileStorageModule module) {
      // True marks the binding as singleton, matching @Singleton on the provides method, so the
      // graph keeps one instance. The last two strings identify the module and the method the
      // binding comes from.
      super("com.syterix.fitmama.data.fs.FileStorageService", true, "com.syterix.fitmama.data.fs.FileStorageModule", "provideFileStorageService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", FileStorageModule.class, getClass().getClassLoader());
      bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", FileStorageModule.class, getClass().getClassLoader());
      internetTools = (Binding<InternetTools>) linker.requestBinding("com.syterix.fitmama.utils.InternetTools", FileStorageModule.class, getClass().getClassLoader());
      // A qualified key puts the annotation before the type, so this key matches only a
      // BooleanPreference bound with @WiFiStreamingQualifier, never an unqualified one.
      wiFiStreamingPref = (Binding<BooleanPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.WiFiStreamingQualifier()/com.dortero.arch.data.prefs.BooleanPreference", FileStorageModule.class, getClass().getClassLoader());
    }

    /**
     * Reports all four constructor inputs so the graph can check that every key is bound before
     * get runs.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
      getBindings.add(bus);
      getBindings.add(internetTools);
      getBindings.add(wiFiStreamingPref);
    }

    @Override public com.syterix.fitmama.data.fs.FileStorageService get() {
      return module.provideFileStorageService(application.get(), bus.get(), internetTools.get(), wiFiStreamingPref.get());
    }
  }
}
