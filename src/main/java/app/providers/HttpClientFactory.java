/*
 * Produces an EducationApiClient by passing seven inputs to
 * NetworkModule.INSTANCE.provideEducationApiClient: a LocaleHeaderInterceptor, an Executor, a
 * LogConfig, a Gson converter factory, an OkHttp Cache, a FeatureFlagsUseCase and a
 * DataConversionExceptionRepository. create keeps one provider per input. get resolves all seven
 * on each call and forwards them to the static provide, which throws through
 * Preconditions.checkNotNull if the module returns null. The inputs travel by position through the
 * constructor, create, provide and the module call, so all four lists must change together.
 */
package app.providers;

import app.browser.tabs.DataConversionExceptionRepository;
import app.network3.LocaleHeaderInterceptor;
import java.util.concurrent.Executor;

import okhttp3.Cache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.network.EducationApiClient;
import logging.LogConfig;

public final class HttpClientFactory implements Factory<EducationApiClient> {
  /**
   * Field names do not follow the types they hold. The generic type of each provider, and its slot
   * in the argument lists, fixes what it carries.
   */
  private final Provider<LocaleHeaderInterceptor> baseUrlProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<LogConfig> firstProvider;

  private final Provider<retrofit2.converter.gson.GsonConverterFactory> secondProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<featureflags.FeatureFlagsUseCase> thirdProvider;

  private final Provider<DataConversionExceptionRepository> interceptorProvider;

  private HttpClientFactory(
          Provider<LocaleHeaderInterceptor> baseUrlProvider,
          Provider<Executor> executorProvider,
          Provider<LogConfig> firstProvider,
          Provider<retrofit2.converter.gson.GsonConverterFactory> secondProvider,
          Provider<Cache> cacheProvider, Provider<featureflags.FeatureFlagsUseCase> thirdProvider,
          Provider<DataConversionExceptionRepository> interceptorProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.executorProvider = executorProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.cacheProvider = cacheProvider;
    this.thirdProvider = thirdProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static HttpClientFactory create(
          Provider<LocaleHeaderInterceptor> baseUrlProvider,
          Provider<Executor> executorProvider,
          Provider<LogConfig> firstProvider,
          Provider<retrofit2.converter.gson.GsonConverterFactory> secondProvider,
          Provider<Cache> cacheProvider, Provider<featureflags.FeatureFlagsUseCase> thirdProvider,
          Provider<DataConversionExceptionRepository> interceptorProvider) {
    return new HttpClientFactory(baseUrlProvider, executorProvider, firstProvider, secondProvider,
            cacheProvider, thirdProvider, interceptorProvider);
  }

  /**
   * The fourth parameter, restClient, receives the GsonConverterFactory and the fifth, cacheDir,
   * receives the Cache. Both are passed on to the module in those same positions.
   */
  public static EducationApiClient provide(LocaleHeaderInterceptor baseUrl, Executor executor,
          LogConfig logConfig,
          retrofit2.converter.gson.GsonConverterFactory restClient, Cache cacheDir, featureflags.FeatureFlagsUseCase appConfig,
          DataConversionExceptionRepository interceptor) {
    return Preconditions.checkNotNull(
            NetworkModule.INSTANCE.provideEducationApiClient(baseUrl, executor, logConfig,
                    restClient, cacheDir, appConfig, interceptor));
  }

  @Override
  public EducationApiClient get() {
    return provide(baseUrlProvider.get(), executorProvider.get(), firstProvider.get(),
            secondProvider.get(), cacheProvider.get(), thirdProvider.get(), interceptorProvider.get());
  }
}
