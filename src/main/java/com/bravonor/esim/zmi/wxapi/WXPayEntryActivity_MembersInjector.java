/*
 * Dagger members injector for WXPayEntryActivity. create wraps the two providers. injectMembers
 * sets the activity's data manager through BaseActivity's injector, then sets its presenter field.
 */
package com.bravonor.esim.zmi.wxapi;

import com.bravonor.esim.base.BaseActivity_MembersInjector;
import com.bravonor.esim.modle.AppDataManager;
import com.bravonor.esim.ui.store.CardDetailPresenter;
import com.bravonor.esim.ui.store.CardDetailView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXPayEntryActivity_MembersInjector implements MembersInjector<WXPayEntryActivity> {
  private final Provider<AppDataManager> mDataManagerProvider;

  private final Provider<CardDetailPresenter<CardDetailView>> mPresenterProvider;

  public WXPayEntryActivity_MembersInjector(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<CardDetailPresenter<CardDetailView>> mPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WXPayEntryActivity> create(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<CardDetailPresenter<CardDetailView>> mPresenterProvider) {
    return new WXPayEntryActivity_MembersInjector(mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    // The base-class field is set first, then this class's presenter. Each call takes a new get()
    // from its provider, and the provider's binding decides whether that instance is shared.
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      WXPayEntryActivity instance, CardDetailPresenter<CardDetailView> mPresenter) {
    // This writes the field directly, so mPresenter must stay non-private and of exactly this
    // type.
    instance.mPresenter = mPresenter;
  }
}
