/*
 * Fills LoginActivity's injected fields from two providers. injectMembers first sets the base
 * class's data manager through BaseActivity_MembersInjector and then sets mPresenter, each from a
 * fresh get() on its provider. The static injectMPresenter writes the package-private field
 * directly, so this class has to stay in the activity's package.
 */
package com.bravonor.esim.ui.login;

import com.bravonor.esim.base.BaseActivity_MembersInjector;
import com.bravonor.esim.modle.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector
    implements MembersInjector<LoginActivity> {
  private final Provider<AppDataManager> mDataManagerProvider;

  private final Provider<LoginPresenter<LoginView>> mPresenterProvider;

  /**
   * Keeps the providers without calling them; no objects are made until injectMembers runs.
   */
  public LoginActivity_MembersInjector(Provider<AppDataManager> mDataManagerProvider,
      Provider<LoginPresenter<LoginView>> mPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AppDataManager> mDataManagerProvider,
      Provider<LoginPresenter<LoginView>> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LoginActivity instance,
      LoginPresenter<LoginView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
