package app.providers;

import app.browser.tabs.DataConversionErrors.DataConversionExceptionRepository;
import app.network3.Interceptors.LocaleHeaderInterceptor;
import java.util.concurrent.Executor;

import okhttp3.Cache;

/**
 * Supplies an EducationApiClient through NetworkModule.INSTANCE from seven providers. Go by the
 * types, not the names: baseUrlProvider holds a LocaleHeaderInterceptor, and interceptorProvider
 * holds a DataConversionExceptionRepository.
 */
public final class HttpClientFactory implements ProviderUtils.Factory2<ApiClients.EducationApiClient> {
  private final ProviderUtils.Provider<LocaleHeaderInterceptor> baseUrlProvider;

  private final ProviderUtils.Provider<Executor> executorProvider;

  private final ProviderUtils.Provider<Logging.LogConfig> firstProvider;

  private final ProviderUtils.Provider<ApiServices.ApiService> secondProvider;

  private final ProviderUtils.Provider<Cache> cacheProvider;

  private final ProviderUtils.Provider<Configs.AppConfig> thirdProvider;

  private final ProviderUtils.Provider<DataConversionExceptionRepository> interceptorProvider;

  private HttpClientFactory(
          ProviderUtils.Provider<LocaleHeaderInterceptor> baseUrlProvider,
          ProviderUtils.Provider<Executor> executorProvider,
          ProviderUtils.Provider<Logging.LogConfig> firstProvider,
          ProviderUtils.Provider<ApiServices.ApiService> secondProvider,
          ProviderUtils.Provider<Cache> cacheProvider, ProviderUtils.Provider<Configs.AppConfig> thirdProvider,
          ProviderUtils.Provider<DataConversionExceptionRepository> interceptorProvider) {
    // The providers are stored unchecked, so a null one fails only when get dereferences it.
    this.baseUrlProvider = baseUrlProvider;
    this.executorProvider = executorProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.cacheProvider = cacheProvider;
    this.thirdProvider = thirdProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static HttpClientFactory create(
          ProviderUtils.Provider<LocaleHeaderInterceptor> baseUrlProvider,
          ProviderUtils.Provider<Executor> executorProvider,
          ProviderUtils.Provider<Logging.LogConfig> firstProvider,
          ProviderUtils.Provider<ApiServices.ApiService> secondProvider,
          ProviderUtils.Provider<Cache> cacheProvider, ProviderUtils.Provider<Configs.AppConfig> thirdProvider,
          ProviderUtils.Provider<DataConversionExceptionRepository> interceptorProvider) {
    return new HttpClientFactory(baseUrlProvider, executorProvider, firstProvider, secondProvider,
            cacheProvider, thirdProvider, interceptorProvider);
  }

  /**
   * The arguments go to provideEducationApiClient in the same seven positions. The result passes
   * checkNotNull before it is returned.
   */
  public static ApiClients.EducationApiClient provide(LocaleHeaderInterceptor baseUrl, Executor executor,
          Logging.LogConfig logConfig,
          ApiServices.ApiService restClient, Cache cacheDir, Configs.AppConfig appConfig,
          DataConversionExceptionRepository interceptor) {
    return ProviderUtils.Preconditions.checkNotNull(
            NetworkModule.INSTANCE.provideEducationApiClient(baseUrl, executor, logConfig,
                    restClient, cacheDir, appConfig, interceptor));
  }

  @Override
  public ApiClients.EducationApiClient get() {
    // The providers are read left to right on each call, and nothing is cached. The seven types
    // are all distinct, so a wrong order fails to compile instead of passing a wrong value.
    return provide(baseUrlProvider.get(), executorProvider.get(), firstProvider.get(),
            secondProvider.get(), cacheProvider.get(), thirdProvider.get(), interceptorProvider.get());
  }
}
