/*
 * Builds the OkHttpClient by collecting three inputs from their providers and handing them to
 * NetworkModule.provideOkHttpClient: a logging interceptor, a HeaderInterceptor and a cache File.
 * These input types match what LoggingInterceptorFactory, LocaleSettingsFactory and
 * CacheFileFactory produce. The client type matches RetrofitFactory's clientProvider field. A null
 * client throws NullPointerException.
 */
package app.network.di;

import java.io.File;

import network.headers.HeaderInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<HeaderInterceptor> settingsProvider;

  private final Provider<File> cacheFileProvider;

  private OkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> settingsProvider,
      Provider<File> cacheFileProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.settingsProvider = settingsProvider;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the logging interceptor is obtained first, then
    // the header interceptor, then the cache file.
    return provideOkHttpClient(module, loggingInterceptorProvider.get(), settingsProvider.get(), cacheFileProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> settingsProvider,
      Provider<File> cacheFileProvider) {
    return new OkHttpClientFactory(module, loggingInterceptorProvider, settingsProvider, cacheFileProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, HttpLoggingInterceptor loggingInterceptor, HeaderInterceptor settings, File cacheFile) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(loggingInterceptor, settings, cacheFile));
  }
}
