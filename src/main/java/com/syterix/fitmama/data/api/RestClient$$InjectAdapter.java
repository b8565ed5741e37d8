/*
 * Dagger binding that builds RestClient: attach looks up the RestService binding by key,
 * getDependencies reports it to the graph, and get constructs a RestClient from it.
 */
package com.syterix.fitmama.data.api;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RestClient$$InjectAdapter extends Binding<RestClient> implements Provider<RestClient> {
  private Binding<RestService> restService;

  public RestClient$$InjectAdapter() {
    // The true argument marks the binding as singleton, matching @Singleton on RestClient.
    super("com.syterix.fitmama.data.api.RestClient", "members/com.syterix.fitmama.data.api.RestClient", true, RestClient.class);
  }

  @Override
  public void attach(Linker linker) {
    restService = (Binding<RestService>) linker.requestBinding("com.syterix.fitmama.data.api.RestService", RestClient.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restService);
  }

  @Override
  public RestClient get() {
    // attach must have run first, or restService is still null here.
    RestClient result = new RestClient(restService.get());
    return result;
  }

}
