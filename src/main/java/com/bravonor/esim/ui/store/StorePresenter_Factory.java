/*
 * Dagger factory that builds a StorePresenter for any StoreView type, pulling the AppDataManager
 * from its provider on every get call.
 */
package com.bravonor.esim.ui.store;

import com.bravonor.esim.modle.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorePresenter_Factory<V extends StoreView>
    implements Factory<StorePresenter<V>> {
  private final Provider<AppDataManager> dataManagerProvider;

  public StorePresenter_Factory(Provider<AppDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public StorePresenter<V> get() {
    // Each call creates a new presenter, and nothing is cached here.
    return new StorePresenter<V>(dataManagerProvider.get());
  }

  public static <V extends StoreView> StorePresenter_Factory<V> create(
      Provider<AppDataManager> dataManagerProvider) {
    return new StorePresenter_Factory<V>(dataManagerProvider);
  }
}
