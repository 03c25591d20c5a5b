/*
 * Creates a new FeedPresenter on each get call, using the data manager the provider returns at
 * that moment. The static create method wraps the constructor, so callers can build the factory
 * from a provider.
 */
package com.bravonor.esim.ui.feed;

import com.bravonor.esim.modle.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedPresenter_Factory<V extends FeedbackView>
    implements Factory<FeedPresenter<V>> {
  private final Provider<AppDataManager> dataManagerProvider;

  public FeedPresenter_Factory(Provider<AppDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FeedPresenter<V> get() {
    return new FeedPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends FeedbackView> FeedPresenter_Factory<V> create(
      Provider<AppDataManager> dataManagerProvider) {
    return new FeedPresenter_Factory<V>(dataManagerProvider);
  }
}
