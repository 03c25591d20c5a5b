/*
 * Creates a new VerifyPresenter on every get call, passing it the data manager drawn from the
 * provider at that moment; create is a static shortcut for the constructor.
 */
package com.bravonor.esim.ui.biz.verify;

import com.bravonor.esim.modle.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPresenter_Factory<V extends VerifyView> implements Factory<VerifyPresenter<V>> {

  private final Provider<AppDataManager> dataManagerProvider;

  public VerifyPresenter_Factory(Provider<AppDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VerifyPresenter<V> get() {
    return new VerifyPresenter<>(dataManagerProvider.get());
  }

  public static <V extends VerifyView> VerifyPresenter_Factory<V> create(Provider<AppDataManager> dataManagerProvider) {
    return new VerifyPresenter_Factory<>(dataManagerProvider);
  }
}
