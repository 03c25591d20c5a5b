/*
 * Dagger factory that builds a new AppInfoPresenter on every get(), taking the data manager from
 * its provider at that moment. The static create gives the same result as calling the constructor.
 */
package com.bravonor.esim.ui.info;

import com.bravonor.esim.modle.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoPresenter_Factory<V extends AppInfoView>
    implements Factory<AppInfoPresenter<V>> {
  private final Provider<AppDataManager> dataManagerProvider;

  public AppInfoPresenter_Factory(Provider<AppDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AppInfoPresenter<V> get() {
    return new AppInfoPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends AppInfoView> AppInfoPresenter_Factory<V> create(
      Provider<AppDataManager> dataManagerProvider) {
    return new AppInfoPresenter_Factory<V>(dataManagerProvider);
  }
}
