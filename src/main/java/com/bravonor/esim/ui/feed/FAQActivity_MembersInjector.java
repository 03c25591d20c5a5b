/*
 * Supplies a FAQActivity with its data manager: injectMembers takes an AppDataManager from the
 * provider and passes it to BaseActivity_MembersInjector.injectMDataManager. The activity has no
 * injected members of its own.
 */
package com.bravonor.esim.ui.feed;

import com.bravonor.esim.base.BaseActivity_MembersInjector;
import com.bravonor.esim.modle.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQActivity_MembersInjector implements MembersInjector<FAQActivity> {
  private final Provider<AppDataManager> mDataManagerProvider;

  public FAQActivity_MembersInjector(Provider<AppDataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<FAQActivity> create(
      Provider<AppDataManager> mDataManagerProvider) {
    return new FAQActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(FAQActivity instance) {
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
