/*
 * Builds the analytics dependency graph by hand: a factory checks its three runtime inputs and
 * creates a component, which wires providers together once at construction. One branch runs from
 * settings and context through the base URL, interceptors, cache File and OkHttp client to
 * Retrofit and the frontend events API. Another runs from the event serializer through the store
 * to the database factory. Both meet in the analytics repository, and getSettings exposes only the
 * resulting event store.
 */
package app.di2;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

import zendesk.core.android.internal.di.CoroutineDispatchersModule;
import zendesk.core.android.internal.di.CoroutineDispatchersModule_IoDispatcherFactory;
import zendesk.core.android.internal.di.CoroutineDispatchersModule_PersistenceDispatcherFactory;
import zendesk.core.android.internal.di.KotlinxSerializationModule_ProvideJsonFactory;
import zendesk.core.ui.android.internal.local.LocaleProvider;
import zendesk.core.ui.android.internal.local.LocaleProvider_Factory;

import app.conversation.AnalyticsSettings;

import analytics.api.AnalyticsRepository;
import analytics.api.AnalyticsRepositoryFactory;
import analytics.api.FrontendEventsApi;

import network.headers.HeaderInterceptor;

import storage.AssetTabsUseCase;
import storage.CashierCouponsRepository;

import persistence.DatabaseFactory;
import persistence.EventSerializer;
import persistence.EventSerializerFactory;
import persistence.StorageFactory;

import events.EventRepository;
import events.EventRepositoryFactory;

import eventstore.EventStore;

public final class ServiceModule {
  /**
   * Callers obtain the factory here; each call returns a new factory object that holds no state.
   */
  public static AnalyticsConfig.Factory2 createFactory() {
    return new ServiceFactoryImpl();
  }

  private static final class ServiceFactoryImpl implements AnalyticsConfig.Factory2 {
    @Override
    public AnalyticsConfig create(Context context, AnalyticsSettings settings, CoroutineScope scope) {
      // Rejects null inputs with a NullPointerException before any wiring, so the instance
      // providers built from them hold real values.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(settings);
      Preconditions.checkNotNull(scope);
      // Each call constructs fresh module objects and a fresh component, so memoized instances
      // belong to one component and two components share none of them.
      return new ServiceComponent(new AnalyticsStorage(), new FlowCollector(), new CoroutineDispatchersModule(), context, settings, scope);
    }
  }

  private static final class ServiceComponent implements AnalyticsConfig {
    private final ServiceComponent component = this;

    Provider<AnalyticsSettings> storageProvider;

    Provider<LocaleProvider> localeProvider;

    Provider<Context> context;

    Provider<File> cacheDir;

    Provider<OkHttpClient> okHttp;

    Provider<Converter.Factory> converterFactory;

    Provider<String> baseUrl;

    Provider<Retrofit> retrofit;

    Provider<FrontendEventsApi> settingsStorage;

    Provider<AssetTabsUseCase> storageFactory;

    Provider<EventSerializer> eventSerializer;

    Provider<DatabaseFactory> databaseFactory;

    Provider<CashierCouponsRepository> sqlStorage;

    Provider<CoroutineDispatcher> persistenceDispatcherFactory;

    Provider<CoroutineScope> dataConfig;

    Provider<CoroutineDispatcher> ioDispatcherFactory;

    Provider<AnalyticsRepository> eventRepository;

    Provider<EventRepository> repositoryFactory;

    Provider<HttpLoggingInterceptor> loggingInterceptor;

    Provider<HeaderInterceptor> apiClient;

    Provider<EventStore> eventStore;

    /**
     * All wiring happens at construction, but nothing is built yet: every provider stays lazy
     * until getSettings first calls get.
     */
    ServiceComponent(AnalyticsStorage serviceModule, FlowCollector module,
        CoroutineDispatchersModule coroutineDispatchersModule, Context context,
        AnalyticsSettings settings, CoroutineScope scope) {
      initialize(serviceModule, module, coroutineDispatchersModule, context, settings, scope);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AnalyticsStorage serviceModule, final FlowCollector module,
        final CoroutineDispatchersModule coroutineDispatchersModule, final Context contextParam,
        final AnalyticsSettings settingsParam, final CoroutineScope scopeParam) {
      // Fields must be assigned in this order because each create call captures the current field
      // value; moving a line below its consumers would hand them null providers.
      this.storageProvider = InstanceFactory.create(settingsParam);
      // DoubleCheck wraps a provider so the first get builds the value and later gets return that
      // same instance; unwrapped providers, such as localeProvider, build anew on each get.
      this.baseUrl = DoubleCheck.provider(BaseUrlFactory.create(serviceModule, this.storageProvider));
      this.loggingInterceptor = DoubleCheck.provider(LoggingInterceptorFactory.create(module));
      this.context = InstanceFactory.create(contextParam);
      this.localeProvider = LocaleProvider_Factory.create(this.context);
      // The header interceptor draws from an unscoped LocaleProvider factory, but because the
      // interceptor itself is memoized it asks for a LocaleProvider only once.
      this.apiClient = DoubleCheck.provider(LocaleServiceFactory.create(module, this.localeProvider));
      this.cacheDir = DoubleCheck.provider(ClickStreamMetricMapper.create(module, this.context));
      // The OkHttp client is built from the logging interceptor, the locale header interceptor and
      // the File supplied by cacheDir.
      this.okHttp = DoubleCheck.provider(CoroutineScopeFactory.create(module, this.loggingInterceptor, this.apiClient, this.cacheDir));
      this.converterFactory = DoubleCheck.provider(JsonModule.create(module, KotlinxSerializationModule_ProvideJsonFactory.create()));
      this.retrofit = DoubleCheck.provider(RetrofitServiceFactory.create(module, this.baseUrl, this.okHttp, this.converterFactory));
      this.settingsStorage = DoubleCheck.provider(StatusUseCase.create(module, this.retrofit));
      // The serializer feeds the storage branch, which joins the network branch only at the
      // analytics repository below.
      this.eventSerializer = EventSerializerFactory.create(KotlinxSerializationModule_ProvideJsonFactory.create());
      this.storageFactory = DoubleCheck.provider(RepositoryFactory.create(serviceModule, this.eventSerializer));
      this.sqlStorage = DoubleCheck.provider(ServiceStoreFactory.create(serviceModule, this.storageProvider, this.storageFactory, this.context));
      this.persistenceDispatcherFactory = CoroutineDispatchersModule_PersistenceDispatcherFactory.create(coroutineDispatchersModule);
      this.databaseFactory = StorageFactory.create(this.sqlStorage, this.persistenceDispatcherFactory, KotlinxSerializationModule_ProvideJsonFactory.create());
      this.dataConfig = InstanceFactory.create(scopeParam);
      this.ioDispatcherFactory = CoroutineDispatchersModule_IoDispatcherFactory.create(coroutineDispatchersModule);
      // Settings, the frontend events API, the database factory, the caller's scope and the IO
      // dispatcher all meet here.
      this.eventRepository = AnalyticsRepositoryFactory.create(this.storageProvider, this.settingsStorage, this.databaseFactory, this.dataConfig, this.ioDispatcherFactory);
      this.repositoryFactory = EventRepositoryFactory.create(this.eventRepository);
      // The repository implementation is exposed as the event store.
      this.eventStore = DoubleCheck.provider((Provider) this.repositoryFactory);
    }

    @Override
    public EventStore getSettings() {
      return eventStore.get();
    }
  }
}
