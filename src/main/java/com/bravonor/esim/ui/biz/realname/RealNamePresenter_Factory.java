/*
 * Supplies RealNamePresenter instances for injection. Each get() call builds a new presenter with
 * the AppDataManager the provider returns at that moment, so no instance is cached here; create is
 * the static entry point that wraps a provider.
 */
package com.bravonor.esim.ui.biz.realname;

import com.bravonor.esim.modle.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealNamePresenter_Factory<V extends RealNameView> implements Factory<RealNamePresenter<V>> {
  private final Provider<AppDataManager> dataManagerProvider;

  public RealNamePresenter_Factory(Provider<AppDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RealNamePresenter<V> get() {
    return new RealNamePresenter<V>(dataManagerProvider.get());
  }

  public static <V extends RealNameView> RealNamePresenter_Factory<V> create(
      Provider<AppDataManager> dataManagerProvider) {
    return new RealNamePresenter_Factory<V>(dataManagerProvider);
  }
}
