/*
 * Supplies the Retrofit instance by reading a base URL, an OkHttpClient and a converter factory
 * from three providers on every get call. It passes them to NetworkModule.provideRetrofit. The
 * result is the Retrofit type that ApiServiceFactory and HostInfoFactory take through their
 * providers, so it sits between the HTTP client and those outputs. A null result throws
 * NullPointerException.
 */
package app.network.di;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Assembles Retrofit from a String base URL, the OkHttpClient and the builder type
 * RetrofitBuilderFactory produces.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<retrofit2.Converter.Factory> converterProvider;

  private RetrofitFactory(NetworkModule module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<retrofit2.Converter.Factory> converterProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public Retrofit get() {
    // Java's left-to-right argument evaluation means the base URL is resolved first, then the
    // client, then the converter factory.
    return provideRetrofit(module, baseUrlProvider.get(), clientProvider.get(), converterProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<retrofit2.Converter.Factory> converterProvider) {
    return new RetrofitFactory(module, baseUrlProvider, clientProvider, converterProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, String baseUrl,
      OkHttpClient client, retrofit2.Converter.Factory converter) {
    return Preconditions.checkNotNull(instance.provideRetrofit(baseUrl, client, converter));
  }
}
