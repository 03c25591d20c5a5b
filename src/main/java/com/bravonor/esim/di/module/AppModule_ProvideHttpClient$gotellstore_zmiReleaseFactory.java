/*
 * Supplies the OkHttpClient. get() asks the context provider for a Context, hands it to
 * AppModule's HTTP-client method and throws NullPointerException if that returns null. The
 * constructor and create() are interchangeable ways to wire the module and provider. The proxy
 * method applies the same null check to a Context the caller already has.
 */
package com.bravonor.esim.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideHttpClient$gotellstore_zmiReleaseFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideHttpClient$gotellstore_zmiReleaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The context provider is queried on each call and nothing is cached here, so each get() runs
    // the module method afresh.
    return Preconditions.checkNotNull(
        module.provideHttpClient$gotellstore_zmiRelease(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideHttpClient$gotellstore_zmiReleaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideHttpClient$gotellstore_zmiReleaseFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#provideHttpClient$gotellstore_zmiRelease(Context)}.
   */
  public static OkHttpClient proxyProvideHttpClient$gotellstore_zmiRelease(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideHttpClient$gotellstore_zmiRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
