/*
 * Fills UsageFragment's injected fields from two providers. injectMembers first sets the data
 * manager declared on BaseFragment, then this class's presenter and its own data manager field, so
 * the fragment holds two data manager references taken from separate get() calls.
 */
package com.bravonor.esim.ui.usage;

import com.bravonor.esim.base.BaseFragment_MembersInjector;
import com.bravonor.esim.modle.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsageFragment_MembersInjector implements MembersInjector<UsageFragment> {
  private final Provider<AppDataManager> mDataManagerProvider;

  private final Provider<UsagePresenter<UsageView>> mPresenterProvider;

  public UsageFragment_MembersInjector(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<UsagePresenter<UsageView>> mPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<UsageFragment> create(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<UsagePresenter<UsageView>> mPresenterProvider) {
    return new UsageFragment_MembersInjector(mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(UsageFragment instance) {
    // The base-class field is filled before this class's own fields.
    BaseFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMPresenter(
      UsageFragment instance, UsagePresenter<UsageView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDataManager(
      UsageFragment instance, AppDataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
