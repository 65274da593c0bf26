package app.network.di;

import java.io.File;

import network.headers.HeaderInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the OkHttpClient from a logging interceptor, the HeaderInterceptor held as
 * settingsProvider, and the cache File.
 */
public final class OkHttpClientFactory implements inject.Factory2<OkHttpClient> {
  private final NetworkModule module;

  private final inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final inject.Provider<HeaderInterceptor> settingsProvider;

  private final inject.Provider<File> cacheFileProvider;

  private OkHttpClientFactory(NetworkModule module,
      inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      inject.Provider<HeaderInterceptor> settingsProvider,
      inject.Provider<File> cacheFileProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.settingsProvider = settingsProvider;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so providers resolve as logging, header interceptor,
    // then cache file; a throwing provider stops the later ones.
    return provideOkHttpClient(module, loggingInterceptorProvider.get(), settingsProvider.get(), cacheFileProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      inject.Provider<HeaderInterceptor> settingsProvider,
      inject.Provider<File> cacheFileProvider) {
    return new OkHttpClientFactory(module, loggingInterceptorProvider, settingsProvider, cacheFileProvider);
  }

  /**
   * Parameter order must match NetworkModule.provideOkHttpClient.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance, HttpLoggingInterceptor loggingInterceptor, HeaderInterceptor settings, File cacheFile) {
    return inject.Preconditions.checkNotNull(instance.provideOkHttpClient(loggingInterceptor, settings, cacheFile));
  }
}
