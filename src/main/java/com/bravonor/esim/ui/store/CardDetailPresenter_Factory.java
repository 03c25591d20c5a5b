/*
 * Builds a new CardDetailPresenter on each get call, taking the data manager from the provider at
 * that moment. The static create method wraps a provider in this factory for injection code.
 */
package com.bravonor.esim.ui.store;

import com.bravonor.esim.modle.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardDetailPresenter_Factory<V extends CardDetailView> implements Factory<CardDetailPresenter<V>> {
  private final Provider<AppDataManager> dataManagerProvider;

  public CardDetailPresenter_Factory(Provider<AppDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CardDetailPresenter<V> get() {
    // Each call makes a fresh presenter, so no presenter instance is shared, although its static
    // orderInfo is.
    return new CardDetailPresenter<>(dataManagerProvider.get());
  }

  public static <V extends CardDetailView> CardDetailPresenter_Factory<V> create(Provider<AppDataManager> dataManagerProvider) {
    return new CardDetailPresenter_Factory<V>(dataManagerProvider);
  }
}
