/*
 * Fills an already created VerifyActivity with its data manager and presenter, each taken from its
 * Provider at the moment injectMembers runs. The data manager goes through the base activity's
 * injector first, then the presenter field is set.
 */
package com.bravonor.esim.ui.biz.verify;

import com.bravonor.esim.base.BaseActivity_MembersInjector;
import com.bravonor.esim.modle.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyActivity_MembersInjector implements MembersInjector<VerifyActivity> {

  private final Provider<AppDataManager> mDataManagerProvider;
  private final Provider<VerifyPresenter<VerifyView>> mPresenterProvider;

  public VerifyActivity_MembersInjector(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<VerifyPresenter<VerifyView>> mPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerifyActivity> create(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<VerifyPresenter<VerifyView>> mPresenterProvider) {
    return new VerifyActivity_MembersInjector(mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(VerifyActivity instance) {
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(VerifyActivity instance,
      VerifyPresenter<VerifyView> mPresenter) {
    // Direct field write, so mPresenter must stay non-private in VerifyActivity.
    instance.mPresenter = mPresenter;
  }
}
