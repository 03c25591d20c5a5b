package com.bravonor.esim.ui.splash;

import com.bravonor.esim.base.BaseActivity_MembersInjector;
import com.bravonor.esim.modle.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a SplashActivity. injectMembers takes one object from each
 * provider, sets the base activity's mDataManager through BaseActivity_MembersInjector, and then
 * sets mPresenter. Both providers are fixed at construction, and create is a static equivalent of
 * the constructor.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AppDataManager> mDataManagerProvider;

  private final Provider<SplashPresenter<SplashView>> mPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<SplashPresenter<SplashView>> mPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<SplashPresenter<SplashView>> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each call asks the providers again; whether that yields a shared or a new object depends on
    // the provider.
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SplashActivity instance, SplashPresenter<SplashView> mPresenter) {
    // Assigns the package-private field directly, which only works from the same package as
    // SplashActivity.
    instance.mPresenter = mPresenter;
  }
}
