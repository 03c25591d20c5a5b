package com.bravonor.esim.ui.store;

import com.bravonor.esim.base.BaseActivity_MembersInjector;
import com.bravonor.esim.modle.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a CardDetailActivity. injectMembers takes one object from each
 * provider, sets the base activity's mDataManager through BaseActivity_MembersInjector, and then
 * sets mPresenter. The providers are fixed at construction, and create is a static equivalent of
 * the constructor.
 */
public final class CardDetailActivity_MembersInjector implements MembersInjector<CardDetailActivity> {
  private final Provider<AppDataManager> mDataManagerProvider;

  private final Provider<CardDetailPresenter<CardDetailView>> mPresenterProvider;

  public CardDetailActivity_MembersInjector(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<CardDetailPresenter<CardDetailView>> mPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardDetailActivity> create(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<CardDetailPresenter<CardDetailView>> mPresenterProvider) {
    return new CardDetailActivity_MembersInjector(mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CardDetailActivity instance) {
    // The data manager is set before the presenter; onError later reads mDataManager to log the
    // user out.
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      CardDetailActivity instance,
      CardDetailPresenter<CardDetailView> mPresenter) {
    // Assigns the package-private field directly, which only works from CardDetailActivity's own
    // package.
    instance.mPresenter = mPresenter;
  }
}
