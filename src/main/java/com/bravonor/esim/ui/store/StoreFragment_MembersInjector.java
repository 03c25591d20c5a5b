/*
 * Dagger members injector for StoreFragment. injectMembers first sets the data manager field
 * declared in BaseFragment through that class's injector, then sets mPresenter. Both values are
 * taken from their providers on each call.
 */
package com.bravonor.esim.ui.store;

import com.bravonor.esim.base.BaseFragment_MembersInjector;
import com.bravonor.esim.modle.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<AppDataManager> mDataManagerProvider;

  private final Provider<StorePresenter<StoreView>> mPresenterProvider;

  public StoreFragment_MembersInjector(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<StorePresenter<StoreView>> mPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreFragment> create(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<StorePresenter<StoreView>> mPresenterProvider) {
    return new StoreFragment_MembersInjector(mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreFragment instance) {
    BaseFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      StoreFragment instance, StorePresenter<StoreView> mPresenter) {
    // The field is written directly, so mPresenter must stay visible to this package and cannot be
    // private.
    instance.mPresenter = mPresenter;
  }
}
