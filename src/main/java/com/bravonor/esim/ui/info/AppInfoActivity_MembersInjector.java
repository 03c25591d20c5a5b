/*
 * Fills AppInfoActivity's injected fields from two providers. injectMembers first sets the base
 * class's data manager through BaseActivity_MembersInjector and then sets mPresenter, each from a
 * fresh get() on its provider. Whether those calls return new or shared objects depends on the
 * providers passed to the constructor or to create.
 */
package com.bravonor.esim.ui.info;

import com.bravonor.esim.base.BaseActivity_MembersInjector;
import com.bravonor.esim.modle.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppInfoActivity_MembersInjector
    implements MembersInjector<AppInfoActivity> {
  private final Provider<AppDataManager> mDataManagerProvider;

  private final Provider<AppInfoPresenter<AppInfoView>> mPresenterProvider;

  public AppInfoActivity_MembersInjector(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<AppInfoPresenter<AppInfoView>> mPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppInfoActivity> create(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<AppInfoPresenter<AppInfoView>> mPresenterProvider) {
    return new AppInfoActivity_MembersInjector(mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AppInfoActivity instance) {
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so this setter works only because it sits in the
   * activity's package.
   */
  public static void injectMPresenter(AppInfoActivity instance,
      AppInfoPresenter<AppInfoView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
