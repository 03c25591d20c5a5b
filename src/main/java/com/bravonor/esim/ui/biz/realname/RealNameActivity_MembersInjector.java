/*
 * Sets the data manager and presenter fields of a RealNameActivity from Dagger providers.
 * injectMembers hands the data manager to the base activity's injector before setting the
 * presenter, drawing a value from each provider on every call. The constructor and create only
 * store the providers.
 */
package com.bravonor.esim.ui.biz.realname;

import com.bravonor.esim.base.BaseActivity_MembersInjector;
import com.bravonor.esim.modle.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealNameActivity_MembersInjector implements MembersInjector<RealNameActivity> {
  private final Provider<AppDataManager> mDataManagerProvider;

  private final Provider<RealNamePresenter<RealNameView>> mPresenterProvider;

  public RealNameActivity_MembersInjector(Provider<AppDataManager> mDataManagerProvider,
      Provider<RealNamePresenter<RealNameView>> mPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RealNameActivity> create(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<RealNamePresenter<RealNameView>> mPresenterProvider) {
    return new RealNameActivity_MembersInjector(mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RealNameActivity instance) {
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static setter that assigns the package-visible presenter field directly.
   */
  public static void injectMPresenter(RealNameActivity instance,
      RealNamePresenter<RealNameView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
