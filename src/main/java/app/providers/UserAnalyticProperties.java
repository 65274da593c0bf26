/*
 * Supplies an ApiServices for injection by handing eleven collaborators, including three
 * interceptors, an executor, a Gson converter factory, an HTTP cache, two cookie jars, a
 * LogConfig, a FeatureFlagsUseCase and a DataConversionExceptionRepository, to
 * NetworkModule.INSTANCE.provideApiClient. create only stores the providers; get() resolves them
 * and calls the static provideOkHttpClient, which callers can also use directly with ready
 * instances. A null client from the module is rejected before it reaches anyone.
 */
package app.providers;

import retrofit2.converter.gson.GsonConverterFactory;
import logging.LogConfig;
import network.ApiServices;
import featureflags.FeatureFlagsUseCase;
import java.util.concurrent.Executor;
import okhttp3.Cache;
import okhttp3.CookieJar;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.network.InMemoryCookieJar;
import app.browser.tabs.DataConversionExceptionRepository;
import app.network3.AuthInterceptor;
import app.network3.DeviceHeaderInterceptor;
import app.network3.IdempotencyKeyInterceptor;

/**
 * This class keeps eleven providers and no built client, so every get() asks NetworkModule for a
 * new ApiServices.
 */
public final class UserAnalyticProperties implements Factory<ApiServices> {
  /**
   * Go by each field's declared type, not its name: this one yields a DeviceHeaderInterceptor,
   * loggingProvider yields a GsonConverterFactory, sslProvider a LogConfig and timeoutProvider a
   * FeatureFlagsUseCase.
   */
  private final Provider<DeviceHeaderInterceptor> interceptorsProvider;

  private final Provider<AuthInterceptor> networkInterceptorsProvider;

  private final Provider<IdempotencyKeyInterceptor> authenticatorProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<GsonConverterFactory> loggingProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<LogConfig> sslProvider;

  /**
   * This supplies the CookieJar argument, while protocolsProvider supplies the separate
   * InMemoryCookieJar that follows it in the call.
   */
  private final Provider<CookieJar> cookieJarProvider;

  private final Provider<InMemoryCookieJar> protocolsProvider;

  private final Provider<FeatureFlagsUseCase> timeoutProvider;

  private final Provider<DataConversionExceptionRepository> dnsProvider;

  /**
   * Private, so instances come only from create, and no provider is invoked until get().
   */
  private UserAnalyticProperties(Provider<DeviceHeaderInterceptor> interceptorsProvider,
      Provider<AuthInterceptor> networkInterceptorsProvider,
      Provider<IdempotencyKeyInterceptor> authenticatorProvider,
      Provider<Executor> executorProvider, Provider<GsonConverterFactory> loggingProvider,
      Provider<Cache> cacheProvider, Provider<LogConfig> sslProvider,
      Provider<CookieJar> cookieJarProvider, Provider<InMemoryCookieJar> protocolsProvider,
      Provider<FeatureFlagsUseCase> timeoutProvider,
      Provider<DataConversionExceptionRepository> dnsProvider) {
    this.interceptorsProvider = interceptorsProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.executorProvider = executorProvider;
    this.loggingProvider = loggingProvider;
    this.cacheProvider = cacheProvider;
    this.sslProvider = sslProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.protocolsProvider = protocolsProvider;
    this.timeoutProvider = timeoutProvider;
    this.dnsProvider = dnsProvider;
  }

  public static UserAnalyticProperties create(
      Provider<DeviceHeaderInterceptor> interceptorsProvider,
      Provider<AuthInterceptor> networkInterceptorsProvider,
      Provider<IdempotencyKeyInterceptor> authenticatorProvider,
      Provider<Executor> executorProvider, Provider<GsonConverterFactory> loggingProvider,
      Provider<Cache> cacheProvider, Provider<LogConfig> sslProvider,
      Provider<CookieJar> cookieJarProvider, Provider<InMemoryCookieJar> protocolsProvider,
      Provider<FeatureFlagsUseCase> timeoutProvider,
      Provider<DataConversionExceptionRepository> dnsProvider) {
    return new UserAnalyticProperties(interceptorsProvider, networkInterceptorsProvider, authenticatorProvider, executorProvider, loggingProvider, cacheProvider, sslProvider, cookieJarProvider, protocolsProvider, timeoutProvider, dnsProvider);
  }

  /**
   * Arguments are forwarded positionally in the order they are declared here, so reordering
   * parameters means reordering the provideApiClient call to match.
   */
  public static ApiServices provideOkHttpClient(
      DeviceHeaderInterceptor interceptors,
      AuthInterceptor networkInterceptors,
      IdempotencyKeyInterceptor authenticator, Executor executor,
      GsonConverterFactory logging, Cache cache, LogConfig ssl, CookieJar cookieJar,
      InMemoryCookieJar protocols, FeatureFlagsUseCase timeout,
      DataConversionExceptionRepository dns) {
    // checkNotNull throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideApiClient(interceptors, networkInterceptors, authenticator, executor, logging, cache, ssl, cookieJar, protocols, timeout, dns));
  }

  @Override
  public ApiServices get() {
    // Each of the eleven providers is invoked exactly once per call, left to right, so every
    // client gets whatever those providers return at that moment.
    return provideOkHttpClient(interceptorsProvider.get(), networkInterceptorsProvider.get(), authenticatorProvider.get(), executorProvider.get(), loggingProvider.get(), cacheProvider.get(), sslProvider.get(), cookieJarProvider.get(), protocolsProvider.get(), timeoutProvider.get(), dnsProvider.get());
  }
}
