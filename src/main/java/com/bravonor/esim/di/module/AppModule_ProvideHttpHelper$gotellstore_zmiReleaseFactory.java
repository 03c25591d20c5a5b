/*
 * Turns an OkHttpClient into a RetrofitHelper. get() takes a client from the client provider,
 * passes it to AppModule's HTTP-helper method and throws NullPointerException on a null result.
 * The provider's type matches what AppModule_ProvideHttpClient's factory yields, and
 * RetrofitHelper is in turn the type the data-manager factory consumes. The proxy method accepts
 * an existing client directly.
 */
package com.bravonor.esim.di.module;

import com.bravonor.esim.modle.http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideHttpHelper$gotellstore_zmiReleaseFactory implements Factory<RetrofitHelper> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideHttpHelper$gotellstore_zmiReleaseFactory(AppModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public RetrofitHelper get() {
    // A client is requested from the provider on every call, and the helper is not kept, so
    // repeated get() calls invoke the module method repeatedly.
    return Preconditions.checkNotNull(
        module.provideHttpHelper$gotellstore_zmiRelease(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideHttpHelper$gotellstore_zmiReleaseFactory create(AppModule module,
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideHttpHelper$gotellstore_zmiReleaseFactory(module, clientProvider);
  }

  /**
   * Proxies {@link AppModule#provideHttpHelper$gotellstore_zmiRelease(OkHttpClient)}.
   */
  public static RetrofitHelper proxyProvideHttpHelper$gotellstore_zmiRelease(AppModule instance,
      OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideHttpHelper$gotellstore_zmiRelease(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
