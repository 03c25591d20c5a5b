package com.bravonor.esim.ui.splash;

import com.bravonor.esim.modle.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SplashPresenter on every get call, passing whatever AppDataManager the stored
 * provider returns at that moment. The type parameter only fixes the presenter's view type, and
 * create is a static equivalent of the constructor.
 */
public final class SplashPresenter_Factory<V extends SplashView>
    implements Factory<SplashPresenter<V>> {
  private final Provider<AppDataManager> dataManagerProvider;

  public SplashPresenter_Factory(Provider<AppDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SplashPresenter<V> get() {
    return new SplashPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends SplashView> SplashPresenter_Factory<V> create(
      Provider<AppDataManager> dataManagerProvider) {
    return new SplashPresenter_Factory<V>(dataManagerProvider);
  }
}
