/*
 * Dagger members injector that fills SupportFragment's injected fields from providers: the base
 * fragment's data manager, then the presenter, then the fragment's own data manager field.
 */
package com.bravonor.esim.ui.support;

import com.bravonor.esim.base.BaseFragment_MembersInjector;
import com.bravonor.esim.modle.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<AppDataManager> mDataManagerProvider;

  private final Provider<SupportPresenter<SupportView>> mPresenterProvider;

  public SupportFragment_MembersInjector(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<SupportPresenter<SupportView>> mPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SupportFragment> create(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<SupportPresenter<SupportView>> mPresenterProvider) {
    return new SupportFragment_MembersInjector(mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    // The base class field is filled first, so superclass members are set before subclass ones.
    // Each provider get call is separate, so each data manager field holds whatever the provider
    // returned on that call.
    BaseFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMPresenter(
      SupportFragment instance, SupportPresenter<SupportView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * The field is package-private, which lets this injector in the same package assign it directly.
   */
  public static void injectMDataManager(SupportFragment instance, AppDataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
