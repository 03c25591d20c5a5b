/*
 * Supplies AppPreferencesHelper from a Context. get() fetches the Context, calls AppModule's
 * preferences-helper method and throws NullPointerException carrying a message if that method
 * returns null. This helper type feeds the second argument of the data-manager factory. create()
 * and the constructor store the same two references, and the proxy runs the identical call for a
 * caller that already holds a Context.
 */
package com.bravonor.esim.di.module;

import android.content.Context;

import com.bravonor.esim.modle.prefs.AppPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelper$gotellstore_zmiReleaseFactory implements Factory<AppPreferencesHelper> {
  private final AppModule module;

  /**
   * The Context comes from this provider on each get() call rather than being captured once at
   * construction time.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferencesHelper$gotellstore_zmiReleaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferencesHelper get() {
    // Nothing is cached here, so each get() calls the module method again and returns whatever it
    // produces, provided the result is not null.
    return Preconditions.checkNotNull(
        module.providePreferencesHelper$gotellstore_zmiRelease(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidePreferencesHelper$gotellstore_zmiReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferencesHelper$gotellstore_zmiReleaseFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#providePreferencesHelper$gotellstore_zmiRelease(Context)}.
   */
  public static AppPreferencesHelper proxyProvidePreferencesHelper$gotellstore_zmiRelease(
      AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providePreferencesHelper$gotellstore_zmiRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
