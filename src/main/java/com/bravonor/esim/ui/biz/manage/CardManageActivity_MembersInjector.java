/*
 * Fills the injected fields of a CardManageActivity from Dagger providers. injectMembers first
 * sets the data manager through the base activity's injector, then sets the presenter. It draws a
 * value from each provider on every call. The constructor and create only keep the two providers
 * and resolve nothing.
 */
package com.bravonor.esim.ui.biz.manage;

import com.bravonor.esim.base.BaseActivity_MembersInjector;
import com.bravonor.esim.modle.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardManageActivity_MembersInjector implements MembersInjector<CardManageActivity> {
  private final Provider<AppDataManager> mDataManagerProvider;

  private final Provider<CardManagePresenter<CardManageView>> mPresenterProvider;

  public CardManageActivity_MembersInjector(Provider<AppDataManager> mDataManagerProvider,
      Provider<CardManagePresenter<CardManageView>> mPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardManageActivity> create(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<CardManagePresenter<CardManageView>> mPresenterProvider) {
    return new CardManageActivity_MembersInjector(mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CardManageActivity instance) {
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static setter that assigns the package-visible presenter field directly, without needing an
   * injector instance.
   */
  public static void injectMPresenter(CardManageActivity instance,
      CardManagePresenter<CardManageView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
