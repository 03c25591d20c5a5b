/*
 * Sets a BaseActivity's AppDataManager field on Dagger's members-injector path: create wraps the
 * provider, and injectMembers asks the provider for a value on each call and passes it to the
 * static setter.
 */
package com.bravonor.esim.base;

import com.bravonor.esim.modle.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AppDataManager> mDataManagerProvider;

  public BaseActivity_MembersInjector(Provider<AppDataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<AppDataManager> mDataManagerProvider) {
    return new BaseActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // get() runs on every injection; instances are shared only if the provider returns the same
    // object.
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(BaseActivity instance, AppDataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
