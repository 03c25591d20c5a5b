/*
 * Sets a BaseFragment's AppDataManager field on Dagger's members-injector path: create wraps the
 * provider, and injectMembers asks the provider for a value on each call and passes it to the
 * static setter.
 */
package com.bravonor.esim.base;

import com.bravonor.esim.modle.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<AppDataManager> mDataManagerProvider;

  public BaseFragment_MembersInjector(Provider<AppDataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<AppDataManager> mDataManagerProvider) {
    return new BaseFragment_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  /**
   * Writes the field directly, so this can be called without building an injector.
   */
  public static void injectMDataManager(BaseFragment instance, AppDataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
