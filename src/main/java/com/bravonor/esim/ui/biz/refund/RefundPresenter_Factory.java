/*
 * Supplies RefundPresenter instances for injection, building a new presenter on each get() call
 * with the AppDataManager the provider returns then; create is the static way to wrap a provider.
 */
package com.bravonor.esim.ui.biz.refund;

import com.bravonor.esim.modle.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundPresenter_Factory<V extends RefundView> implements Factory<RefundPresenter<V>> {
  private final Provider<AppDataManager> dataManagerProvider;

  public RefundPresenter_Factory(Provider<AppDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RefundPresenter<V> get() {
    return new RefundPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends RefundView> RefundPresenter_Factory<V> create(
      Provider<AppDataManager> dataManagerProvider) {
    return new RefundPresenter_Factory<V>(dataManagerProvider);
  }
}
