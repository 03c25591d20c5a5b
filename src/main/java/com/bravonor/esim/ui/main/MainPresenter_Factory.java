/*
 * Dagger factory for MainPresenter. Each get() asks the provider for the AppDataManager and builds
 * a new presenter, so the factory never holds a presenter instance.
 */
package com.bravonor.esim.ui.main;

import com.bravonor.esim.modle.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory<V extends MainView> implements Factory<MainPresenter<V>> {
  private final Provider<AppDataManager> dataManagerProvider;

  public MainPresenter_Factory(Provider<AppDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainPresenter<V> get() {
    return new MainPresenter<V>(dataManagerProvider.get());
  }

  /**
   * V is bound only by the caller's type, and every instance is built the same way.
   */
  public static <V extends MainView> MainPresenter_Factory<V> create(
      Provider<AppDataManager> dataManagerProvider) {
    return new MainPresenter_Factory<V>(dataManagerProvider);
  }
}
