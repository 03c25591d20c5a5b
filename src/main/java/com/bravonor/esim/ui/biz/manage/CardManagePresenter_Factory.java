/*
 * Builds CardManagePresenter instances for Dagger: each get call creates a new presenter from the
 * data manager the provider returns at that moment. create is the static entry point that wraps
 * the provider.
 */
package com.bravonor.esim.ui.biz.manage;

import com.bravonor.esim.modle.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardManagePresenter_Factory<V extends CardManageView> implements Factory<CardManagePresenter<V>> {
  private final Provider<AppDataManager> dataManagerProvider;

  public CardManagePresenter_Factory(Provider<AppDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CardManagePresenter<V> get() {
    return new CardManagePresenter<V>(dataManagerProvider.get());
  }

  public static <V extends CardManageView> CardManagePresenter_Factory<V> create(
      Provider<AppDataManager> dataManagerProvider) {
    return new CardManagePresenter_Factory<V>(dataManagerProvider);
  }
}
