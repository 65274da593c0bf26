/*
 * Supplies a retrofit2.WLhDpxralsz2meu4hxM.LK4IOHuBqqYKTl1JGu2O2aS by passing a
 * GsonConverterFactory from its provider to NetworkModule.apiRetrofit.
 */
package app.di.providers;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The result depends on a GsonConverterFactory, so that binding must be resolvable first.
 * RetrofitServiceProvider takes the same type as an input.
 */
public final class ApiRetrofitProvider implements Factory<retrofit2.WLhDpxralsz2meu4hxM.LK4IOHuBqqYKTl1JGu2O2aS> {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> apiServiceProvider;

  private ApiRetrofitProvider(
      NetworkModule module, Provider<GsonConverterFactory> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static ApiRetrofitProvider create(NetworkModule module,
      Provider<GsonConverterFactory> apiServiceProvider) {
    return new ApiRetrofitProvider(module, apiServiceProvider);
  }

  public static retrofit2.WLhDpxralsz2meu4hxM.LK4IOHuBqqYKTl1JGu2O2aS provideApiRetrofit(NetworkModule module,
      GsonConverterFactory apiService) {
    // checkNotNullFromProvides throws a NullPointerException if module.apiRetrofit returns null,
    // so get never hands null to the classes that inject this type.
    return Preconditions.checkNotNullFromProvides(module.apiRetrofit(apiService));
  }

  @Override public retrofit2.WLhDpxralsz2meu4hxM.LK4IOHuBqqYKTl1JGu2O2aS get() {
    // The converter factory is fetched from its provider on each call rather than stored, so
    // apiRetrofit receives whatever that provider returns at that moment.
    return provideApiRetrofit(module, apiServiceProvider.get());
  }
}
