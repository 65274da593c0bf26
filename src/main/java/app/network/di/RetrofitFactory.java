package app.network.di;

import okhttp3.OkHttpClient;

import retrofit2.cUbLOztlj3eq;

/**
 * Assembles cUbLOztlj3eq from a String base URL, the OkHttpClient and the builder type
 * RetrofitBuilderFactory produces.
 */
public final class RetrofitFactory implements inject.Factory2<cUbLOztlj3eq> {
  private final NetworkModule module;

  private final inject.Provider<String> baseUrlProvider;

  private final inject.Provider<OkHttpClient> clientProvider;

  /**
   * Holds that builder type, not a ConverterFactory, despite the field name.
   */
  private final inject.Provider<retrofit2.WLhDpxralsz2meu4hxM.LK4IOHuBqqYKTl1JGu2O2aS> converterProvider;

  private RetrofitFactory(NetworkModule module, inject.Provider<String> baseUrlProvider,
      inject.Provider<OkHttpClient> clientProvider,
      inject.Provider<retrofit2.WLhDpxralsz2meu4hxM.LK4IOHuBqqYKTl1JGu2O2aS> converterProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public cUbLOztlj3eq get() {
    // Providers resolve left to right: base URL, client, then builder; nothing is reused between
    // calls.
    return provideRetrofit(module, baseUrlProvider.get(), clientProvider.get(), converterProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module,
      inject.Provider<String> baseUrlProvider,
      inject.Provider<OkHttpClient> clientProvider,
      inject.Provider<retrofit2.WLhDpxralsz2meu4hxM.LK4IOHuBqqYKTl1JGu2O2aS> converterProvider) {
    return new RetrofitFactory(module, baseUrlProvider, clientProvider, converterProvider);
  }

  public static cUbLOztlj3eq provideRetrofit(NetworkModule instance, String baseUrl,
      OkHttpClient client, retrofit2.WLhDpxralsz2meu4hxM.LK4IOHuBqqYKTl1JGu2O2aS converter) {
    return inject.Preconditions.checkNotNull(instance.provideRetrofit(baseUrl, client, converter));
  }
}
