/*
 * Produces an OkHttpClient by passing an UnseenWhatsNewPostsUseCase and a cache directory File to
 * NetworkModule.okHttpClient. Its inputs are the types that ConnectionManager and CacheDirProvider
 * return, and its output is the OkHttpClient type that RetrofitServiceProvider takes.
 */
package app.di.providers;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import java.io.File;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<UnseenWhatsNewPostsUseCase> configProvider;

  private final Provider<File> cacheDirProvider;

  private OkHttpClientProvider(
      NetworkModule module,
      Provider<UnseenWhatsNewPostsUseCase> configProvider,
      Provider<File> cacheDirProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.cacheDirProvider = cacheDirProvider;
  }

  public static OkHttpClientProvider create(
      NetworkModule module,
      Provider<UnseenWhatsNewPostsUseCase> configProvider,
      Provider<File> cacheDirProvider) {
    return new OkHttpClientProvider(module, configProvider, cacheDirProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      NetworkModule module, UnseenWhatsNewPostsUseCase config, File cacheDir) {
    // A null client from okHttpClient makes checkNotNullFromProvides throw instead of returning
    // it.
    return Preconditions.checkNotNullFromProvides(
        module.okHttpClient(config, cacheDir));
  }

  @Override public OkHttpClient get() {
    // Both inputs are resolved again on each call, the config first and then the cache directory.
    return provideOkHttpClient(
        module, configProvider.get(), cacheDirProvider.get());
  }
}
