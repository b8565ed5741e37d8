/*
 * Builds FileStorageService straight from its @Inject constructor: attach resolves Context, Bus,
 * InternetTools and the WiFiStreamingQualifier preference through the linker, and get passes their
 * values to the constructor in that order. Unlike the module's provider, it asks for Context
 * rather than Application, and it does no member injection after construction.
 */
package com.syterix.fitmama.data.fs;

import android.content.Context;

import com.syterix.fitmama.utils.InternetTools;
import com.dortero.arch.data.prefs.BooleanPreference;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.syterix.fitmama.data.fs.FileStorageService}.
 */
public final class FileStorageService$$InjectAdapter extends Binding<FileStorageService> implements Provider<FileStorageService> {
  private Binding<Context> context;
  private Binding<Bus> bus;
  private Binding<InternetTools> internetTools;
  private Binding<BooleanPreference> wiFiStreamingPref;

  public FileStorageService$$InjectAdapter() {
    // The false flag makes this binding non-singleton, so each get call creates a new service. The
    // second key covers members injection of the type.
    super("com.syterix.fitmama.data.fs.FileStorageService", "members/com.syterix.fitmama.data.fs.FileStorageService", false, FileStorageService.class);
  }

  @Override public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", FileStorageService.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", FileStorageService.class, getClass().getClassLoader());
    internetTools = (Binding<InternetTools>) linker.requestBinding("com.syterix.fitmama.utils.InternetTools", FileStorageService.class, getClass().getClassLoader());
    wiFiStreamingPref = (Binding<BooleanPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.WiFiStreamingQualifier()/com.dortero.arch.data.prefs.BooleanPreference", FileStorageService.class, getClass().getClassLoader());
  }

  /**
   * Lists the four constructor dependencies so the graph can validate them. Nothing is added to
   * injectMembersBindings, since the class has no injected fields.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    getBindings.add(bus);
    getBindings.add(internetTools);
    getBindings.add(wiFiStreamingPref);
  }

  @Override public FileStorageService get() {
    FileStorageService result = new FileStorageService(context.get(), bus.get(), internetTools.get(), wiFiStreamingPref.get());
    return result;
  }

}
