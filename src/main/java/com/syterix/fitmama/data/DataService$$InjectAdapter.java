/*
 * Lets Dagger build DataService through constructor injection. attach asks the Linker for the
 * bindings of the six constructor dependencies by key, getDependencies reports them so the graph
 * can be checked, and get builds a DataService from each binding's value. attach must run before
 * the other two, because the binding fields stay null until then.
 */
package com.syterix.fitmama.data;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DataService$$InjectAdapter extends Binding<DataService> implements Provider<DataService> {
  private Binding<com.syterix.fitmama.data.api.RestService> restService;
  private Binding<com.syterix.fitmama.data.db.DatabaseService> databaseService;
  private Binding<com.syterix.fitmama.data.fs.FileStorageService> fileStorageService;
  private Binding<com.syterix.fitmama.utils.InternetTools> internetTools;
  private Binding<com.squareup.otto.Bus> bus;
  private Binding<android.app.Application> application;

  /** Creates a binding for {@link DataService} with injections into the constructor. */
  public DataService$$InjectAdapter() {
    // Arguments are the provision key, the members-injection key, true as the singleton flag
    // matching @Singleton on DataService, and the class that requires the binding.
    super("com.syterix.fitmama.data.DataService", "members/com.syterix.fitmama.data.DataService", true, DataService.class);
  }

  /** Binds the dependencies required to inject {@link DataService}. */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request names DataService.class as the requester and uses this class's loader, so a
    // missing binding is reported against DataService.
    restService = (Binding<com.syterix.fitmama.data.api.RestService>)linker.requestBinding("com.syterix.fitmama.data.api.RestService", DataService.class, getClass().getClassLoader());
    databaseService = (Binding<com.syterix.fitmama.data.db.DatabaseService>)linker.requestBinding("com.syterix.fitmama.data.db.DatabaseService", DataService.class, getClass().getClassLoader());
    fileStorageService = (Binding<com.syterix.fitmama.data.fs.FileStorageService>)linker.requestBinding("com.syterix.fitmama.data.fs.FileStorageService", DataService.class, getClass().getClassLoader());
    internetTools = (Binding<com.syterix.fitmama.utils.InternetTools>)linker.requestBinding("com.syterix.fitmama.utils.InternetTools", DataService.class, getClass().getClassLoader());
    bus = (Binding<com.squareup.otto.Bus>)linker.requestBinding("com.squareup.otto.Bus", DataService.class, getClass().getClassLoader());
    application = (Binding<android.app.Application>)linker.requestBinding("android.app.Application", DataService.class, getClass().getClassLoader());
  }

  /** Adds the constructor dependencies of {@link DataService} to {@code getBindings}. */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go into getBindings and none into injectMembersBindings, since DataService is built
    // only through its constructor and has no injected fields.
    getBindings.add(restService);
    getBindings.add(databaseService);
    getBindings.add(fileStorageService);
    getBindings.add(internetTools);
    getBindings.add(bus);
    getBindings.add(application);
  }

  /** Returns the fully injected {@link DataService} instance. */
  @Override
  public DataService get() {
    // Arguments follow the constructor's parameter order; each call builds a new instance from the
    // current value of every dependency binding.
    DataService result = new DataService(restService.get(), databaseService.get(), fileStorageService.get(), internetTools.get(), bus.get(), application.get());
    return result;
  }
}
