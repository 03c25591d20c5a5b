/*
 * Dagger factory for LoginPresenter. Each get() asks the provider for the AppDataManager and
 * builds a new presenter, so the factory never holds a presenter instance.
 */
package com.bravonor.esim.ui.login;

import com.bravonor.esim.modle.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory<V extends LoginView> implements Factory<LoginPresenter<V>> {
  private final Provider<AppDataManager> dataManagerProvider;

  public LoginPresenter_Factory(Provider<AppDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginPresenter<V> get() {
    return new LoginPresenter<V>(dataManagerProvider.get());
  }

  /**
   * V is bound only by the caller's type, and every instance is built the same way.
   */
  public static <V extends LoginView> LoginPresenter_Factory<V> create(
      Provider<AppDataManager> dataManagerProvider) {
    return new LoginPresenter_Factory<V>(dataManagerProvider);
  }
}
