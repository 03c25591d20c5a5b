/*
 * Dagger factory that builds a SupportPresenter for any SupportView type from the AppDataManager
 * provider.
 */
package com.bravonor.esim.ui.support;

import com.bravonor.esim.modle.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportPresenter_Factory<V extends SupportView>
    implements Factory<SupportPresenter<V>> {
  private final Provider<AppDataManager> dataManagerProvider;

  public SupportPresenter_Factory(Provider<AppDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SupportPresenter<V> get() {
    // A new presenter is made on each call, with the data manager fetched from the provider at
    // that moment.
    return new SupportPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends SupportView> SupportPresenter_Factory<V> create(
      Provider<AppDataManager> dataManagerProvider) {
    return new SupportPresenter_Factory<V>(dataManagerProvider);
  }
}
