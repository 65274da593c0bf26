/*
 * Builds a ClickStreamEventRepository by wiring a graph of providers for configuration,
 * application context, coroutine scope, HTTP client, Retrofit and the session and service objects
 * built on it. The static create returns a factory whose create method checks its arguments and
 * constructs a component. The component fills every provider field once in initialize, and most of
 * them are wrapped in DoubleCheck, so each is computed lazily and at most once per component.
 * Callers then read the repository through getSession, which triggers the chain on first use.
 */
package analytics.repository;

import config.Configuration;

import app.cache.GuideKitRepository;
import app.cache.GuideKitRepositoryFactory;
import app.cache.HostInfoSupplier;
import app.cache.RandomSupplier;

import app.network.di.ApiServiceFactory;
import app.network.di.ApiSessionFactory;
import app.network.di.AppModule;
import app.network.di.BaseUrlFactory;
import app.network.di.CacheFileFactory;
import app.network.di.LocaleSettingsFactory;
import app.network.di.LoggingInterceptorFactory;
import app.network.di.NetworkModule;
import app.network.di.OkHttpClientFactory;
import app.network.di.RetrofitBuilderFactory;
import app.network.di.RetrofitFactory;
import app.network.di.SessionModule;
import app.network.di.StorageModule;

import api.GuideKitService;
import api.NetworkSessionFactory;

import article.ArticleRestService;
import belneVo.RepositoryFactory;

import data.RetrofitRepository;

import network.headers.HeaderInterceptor;


import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

import zendesk.core.android.internal.di.CoroutineDispatchersModule;
import zendesk.core.android.internal.di.KotlinxSerializationModule_ProvideJsonFactory;
import zendesk.core.ui.android.internal.local.LocaleProvider;
import zendesk.core.ui.android.internal.local.LocaleProvider_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ComponentFactory {

  /**
   * Each call returns a new factory object; the factories hold no state of their own.
   */
  public static ClickStreamEventRepository.ClickStreamRepositoryFactory create() {
    return new ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl
      implements ClickStreamEventRepository.ClickStreamRepositoryFactory {
    /**
     * Any null argument makes Preconditions throw before a module is created. Each call builds
     * fresh module objects and a fresh component, so repositories from separate calls do not share
     * memoized clients or Retrofit instances.
     */
    @Override
    public ClickStreamEventRepository create(Configuration configuration, Context appContext, CoroutineScope coroutineScope) {
      Preconditions.checkNotNull(configuration);
      Preconditions.checkNotNull(appContext);
      Preconditions.checkNotNull(coroutineScope);
      return new ComponentImpl(
          new CoroutineDispatchersModule(),
          new NetworkModule(),
          new StorageModule(),
          new AppModule(),
          new SessionModule(),
          configuration,
          appContext,
          coroutineScope);
    }
  }

  private static final class ComponentImpl implements ClickStreamEventRepository {
    private final ComponentImpl component = this;

    private final CoroutineDispatchersModule coroutineDispatchersModule;

    /**
     * Unlike most provider fields here, this one is not wrapped in DoubleCheck.
     */
    Provider<GuideKitRepository> restModule;

    Provider<RetrofitRepository> repositoryFactory;

    Provider<ArticleRestService> guideKitArticleService;

    Provider<CoroutineScope> settings;

    Provider<OkHttpClient> okHttpClient;

    Provider<String> baseUrl;

    Provider<HttpLoggingInterceptor> loggingInterceptor;

    Provider<File> cacheDirectory;

    Provider<Context> appContext;

    Provider<Converter.Factory> jsonFactory;

    Provider<GuideKitService> networkSessionComponent;

    Provider<HeaderInterceptor> localeDataSource;

    Provider<LocaleProvider> localeProvider;

    Provider<NetworkSessionFactory> sessionFactory;

    Provider<Retrofit> retrofit;

    Provider<Configuration> configuration;

    ComponentImpl(
        CoroutineDispatchersModule coroutineDispatchersModule,
        NetworkModule networkModule,
        StorageModule storageModule,
        AppModule appModule,
        SessionModule sessionModule,
        Configuration configurationParam,
        Context appContextParam,
        CoroutineScope scopeParam) {

      this.coroutineDispatchersModule = coroutineDispatchersModule;
      initialize(
          coroutineDispatchersModule,
          networkModule,
          storageModule,
          appModule,
          sessionModule,
          configurationParam,
          appContextParam,
          scopeParam);
    }

    /**
     * Assignment order matters. Each factory call reads the provider fields passed to it at that
     * moment, so a field must be assigned before any line that uses it. Moving a line above its
     * dependencies would hand a null provider into the graph.
     */
    private void initialize(
        final CoroutineDispatchersModule coroutineDispatchersModule,
        final NetworkModule networkModule,
        final StorageModule storageModule,
        final AppModule appModule,
        final SessionModule sessionModule,
        final Configuration configurationParam,
        final Context appContextParam,
        final CoroutineScope scopeParam) {

      this.configuration = InstanceFactory.create(configurationParam);
      // The base URL is derived from the configuration through appModule and memoized, so it is
      // resolved on the first get and then reused.
      this.baseUrl = DoubleCheck.provider(BaseUrlFactory.module(appModule, configuration));
      this.loggingInterceptor = DoubleCheck.provider(LoggingInterceptorFactory.module(networkModule));
      this.appContext = InstanceFactory.create(appContextParam);
      // This provider is left without DoubleCheck. Only the header interceptor built from it on
      // the next line is memoized.
      this.localeProvider = LocaleProvider_Factory.create(appContext);
      this.localeDataSource = DoubleCheck.provider(LocaleSettingsFactory.module(networkModule, localeProvider));
      this.cacheDirectory = DoubleCheck.provider(CacheFileFactory.contextProvider(networkModule, appContext));

      // One client per component combines the logging interceptor, the header interceptor and the
      // cache directory, all of which are memoized providers themselves.
      this.okHttpClient =
          DoubleCheck.provider(
              OkHttpClientFactory.module(
                  networkModule, loggingInterceptor, localeDataSource, cacheDirectory));

      // The converter factory is built from the kotlinx serialization Json provider and memoized,
      // so Retrofit receives a single instance.
      this.jsonFactory =
          DoubleCheck.provider(
              RetrofitBuilderFactory.module(
                  networkModule, KotlinxSerializationModule_ProvideJsonFactory.create()));

      // Retrofit depends on the base URL, the client and the converter. It is memoized, so both
      // services below share one Retrofit instance.
      this.retrofit =
          DoubleCheck.provider(
              RetrofitFactory.module(networkModule, baseUrl, okHttpClient, jsonFactory));

      // Both the session and the service are created from the same Retrofit provider, each
      // memoized separately.
      this.networkSessionComponent =
          DoubleCheck.provider(ApiSessionFactory.module(storageModule, retrofit));
      this.sessionFactory =
          DoubleCheck.provider(ApiServiceFactory.module(sessionModule, retrofit));
      this.settings = InstanceFactory.create(scopeParam);

      // Combines the two network objects, the singleton host-info and random suppliers, the
      // configuration and the caller's coroutine scope.
      this.restModule =
          GuideKitRepositoryFactory.hostInfo(
              this.networkSessionComponent,
              this.sessionFactory,
              HostInfoSupplier.getInstance(),
              RandomSupplier.getInstance(),
              this.configuration,
              this.settings);

      this.guideKitArticleService = RepositoryFactory.create(restModule);

      // Memoizing here means every getSession call on this component returns the same object.
      this.repositoryFactory = DoubleCheck.provider(guideKitArticleService);
    }

    /**
     * The first call resolves the whole provider chain lazily, including the client and Retrofit.
     * Later calls return the cached instance.
     */
    @Override
    public RetrofitRepository getSession() {
      return repositoryFactory.get();
    }
  }
}
