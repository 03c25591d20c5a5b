/*
 * Makes a new BasePresenter on each get() call from the AppDataManager the provider returns at
 * that moment. V only types the result, and create is a static shortcut for the constructor.
 */
package com.bravonor.esim.base;

import com.bravonor.esim.modle.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasePresenter_Factory<V extends MvpView> 
    implements Factory<BasePresenter<V>> {
  private final Provider<AppDataManager> dataManagerProvider;

  public BasePresenter_Factory(Provider<AppDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BasePresenter<V> get() {
    return new BasePresenter<V>(dataManagerProvider.get());
  }

  public static <V extends MvpView> BasePresenter_Factory<V> create(
      Provider<AppDataManager> dataManagerProvider) {
    return new BasePresenter_Factory<V>(dataManagerProvider);
  }
}
