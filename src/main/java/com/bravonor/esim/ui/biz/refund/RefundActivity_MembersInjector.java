/*
 * Fills RefundActivity's injected fields. injectMembers first sets the data manager through the
 * base activity's injector and then the presenter, each taken fresh from its provider. create
 * wraps the two providers, and injectMPresenter assigns the field directly, so mPresenter in
 * RefundActivity must stay visible within the package.
 */
package com.bravonor.esim.ui.biz.refund;

import com.bravonor.esim.base.BaseActivity_MembersInjector;
import com.bravonor.esim.modle.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundActivity_MembersInjector implements MembersInjector<RefundActivity> {
  private final Provider<AppDataManager> mDataManagerProvider;

  private final Provider<RefundPresenter<RefundView>> mPresenterProvider;

  public RefundActivity_MembersInjector(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<RefundPresenter<RefundView>> mPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefundActivity> create(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<RefundPresenter<RefundView>> mPresenterProvider) {
    return new RefundActivity_MembersInjector(mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RefundActivity instance) {
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      RefundActivity instance, RefundPresenter<RefundView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
