/*
 * Adapts the module's provideRetrofit method into a Dagger factory for Retrofit: get resolves the
 * base URL, OkHttp client and converter factory from their providers, then hands them to the
 * static provide method, which can also be called directly with plain values.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitServiceFactory implements Factory<Retrofit> {
  private final FlowCollector module;

  private final Provider<String> baseUrl;

  private final Provider<OkHttpClient> okHttpClient;

  private final Provider<Converter.Factory> retrofit;

  private RetrofitServiceFactory(FlowCollector module, Provider<String> baseUrl,
      Provider<OkHttpClient> okHttpClient,
      Provider<Converter.Factory> retrofit) {
    this.module = module;
    this.baseUrl = baseUrl;
    this.okHttpClient = okHttpClient;
    this.retrofit = retrofit;
  }

  public static RetrofitServiceFactory create(FlowCollector module,
      Provider<String> baseUrl, Provider<OkHttpClient> okHttpClient,
      Provider<Converter.Factory> retrofit) {
    return new RetrofitServiceFactory(module, baseUrl, okHttpClient, retrofit);
  }

  public static Retrofit provideRetrofitService(FlowCollector module, String baseUrl,
      OkHttpClient okHttpClient, Converter.Factory retrofit) {
    // A null result from provideRetrofit throws a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(baseUrl, okHttpClient, retrofit));
  }

  @Override
  public Retrofit get() {
    // Each call resolves all three providers again, so whether the same URL or client comes back
    // depends on how those providers are wrapped by the caller.
    return provideRetrofitService(module, baseUrl.get(), okHttpClient.get(), retrofit.get());
  }
}
