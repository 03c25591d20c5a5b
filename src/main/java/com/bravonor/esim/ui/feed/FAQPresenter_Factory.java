/*
 * Builds FAQPresenter instances on demand. Each get call takes a data manager from the provider
 * and constructs a new presenter with it, and create is a static shortcut for the constructor.
 */
package com.bravonor.esim.ui.feed;

import com.bravonor.esim.modle.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQPresenter_Factory<V extends FAQView> implements Factory<FAQPresenter<V>> {
  private final Provider<AppDataManager> dataManagerProvider;

  public FAQPresenter_Factory(Provider<AppDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FAQPresenter<V> get() {
    return new FAQPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends FAQView> FAQPresenter_Factory<V> create(
      Provider<AppDataManager> dataManagerProvider) {
    return new FAQPresenter_Factory<V>(dataManagerProvider);
  }
}
