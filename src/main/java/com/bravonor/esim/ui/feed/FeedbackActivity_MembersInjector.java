/*
 * Injects FeedbackActivity's dependencies. injectMembers first passes a data manager to the
 * base-activity injector, then sets mPresenter through injectMPresenter. Each call takes new
 * values from both providers, and whether those are shared instances depends on the providers. The
 * field must be set before setupView calls mPresenter.onAttach.
 */
package com.bravonor.esim.ui.feed;

import com.bravonor.esim.base.BaseActivity_MembersInjector;
import com.bravonor.esim.modle.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<AppDataManager> mDataManagerProvider;

  private final Provider<FeedPresenter<FeedbackView>> mPresenterProvider;

  public FeedbackActivity_MembersInjector(Provider<AppDataManager> mDataManagerProvider,
      Provider<FeedPresenter<FeedbackView>> mPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<FeedPresenter<FeedbackView>> mPresenterProvider) {
    return new FeedbackActivity_MembersInjector(mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      FeedbackActivity instance, FeedPresenter<FeedbackView> mPresenter) {
    // mPresenter must stay non-private for this direct assignment to compile.
    instance.mPresenter = mPresenter;
  }
}
