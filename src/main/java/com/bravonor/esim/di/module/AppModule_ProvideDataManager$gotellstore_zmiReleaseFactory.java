/*
 * Supplies AppDataManager objects to the dependency graph. get() pulls a RetrofitHelper and an
 * AppPreferencesHelper from their providers, passes both to AppModule's data-manager method and
 * rejects a null result. create() is a static alternative to the constructor for wiring the module
 * and the two providers. The proxy method runs the same call with arguments the caller already
 * holds. No result is stored here, so every get() calls the module method again.
 */
package com.bravonor.esim.di.module;

import com.bravonor.esim.modle.AppDataManager;
import com.bravonor.esim.modle.http.RetrofitHelper;
import com.bravonor.esim.modle.prefs.AppPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManager$gotellstore_zmiReleaseFactory implements Factory<AppDataManager> {
  private final AppModule module;

  private final Provider<RetrofitHelper> httpHelperProvider;

  private final Provider<AppPreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvideDataManager$gotellstore_zmiReleaseFactory(AppModule module,
      Provider<RetrofitHelper> httpHelperProvider,
      Provider<AppPreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.httpHelperProvider = httpHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AppDataManager get() {
    // Java evaluates arguments left to right, so the HTTP helper is fetched before the preferences
    // helper. If the module returns null, a NullPointerException carrying the given message is
    // thrown instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideDataManager$gotellstore_zmiRelease(httpHelperProvider.get(), preferencesHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDataManager$gotellstore_zmiReleaseFactory create(AppModule module,
      Provider<RetrofitHelper> httpHelperProvider,
      Provider<AppPreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvideDataManager$gotellstore_zmiReleaseFactory(module, httpHelperProvider, preferencesHelperProvider);
  }

  /**
   * Proxies {@link AppModule#provideDataManager$gotellstore_zmiRelease(RetrofitHelper, AppPreferencesHelper)}.
   */
  public static AppDataManager proxyProvideDataManager$gotellstore_zmiRelease(AppModule instance,
      RetrofitHelper httpHelper, AppPreferencesHelper preferencesHelper) {
    // This performs the same null check as get(), but it takes resolved arguments instead of
    // providers, so no provider is consulted.
    return Preconditions.checkNotNull(
        instance.provideDataManager$gotellstore_zmiRelease(httpHelper, preferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
