/*
 * Dagger member injector for MainActivity. It fills the data manager field declared on
 * BaseActivity and then the presenter field of MainActivity, asking each provider once per
 * injection. The static injectMPresenter lets the presenter be set on its own, which works because
 * the field is package-visible.
 */
package com.bravonor.esim.ui.main;

import com.bravonor.esim.base.BaseActivity_MembersInjector;
import com.bravonor.esim.modle.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppDataManager> mDataManagerProvider;

  private final Provider<MainPresenter<MainView>> mPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<MainPresenter<MainView>> mPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<MainPresenter<MainView>> mPresenterProvider) {
    return new MainActivity_MembersInjector(mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base field is set before the subclass field, and both are filled before the activity
    // uses either one.
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MainActivity instance, MainPresenter<MainView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
