/*
 * Builds a two-level dependency graph with Dagger. The outer component holds networking, storage,
 * dispatchers and context. Each inner component, created per ZendeskSdkModule, adds service and
 * proactive-messaging objects on top of the outer one. Callers must set a ZendeskServices on
 * SdkComponentBuilder, call build(), then obtain a ZendeskComponent.Builder from the result and
 * give it a module before building. The inner component reads the outer component's provider
 * fields directly. So outer singletons such as the Retrofit instance, coroutine scope and context
 * are shared by every inner component.
 */
package app.di7;

import android.content.Context;

import api.EventTracker;
import api.EventTracker_Factory;
import api.SdkApi;
import api.SdkRestClient;
import api.SdkRestClient_Factory;

import componentdata.ComponentData;

import coordinator.FeatureCoordinator;
import coordinator.FeatureCoordinator_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import initparams.InitParams;

import java.io.File;

import json.JsonParser;

import jsonadapters.PayloadAdapter;
import jsonadapters.PayloadAdapter_Factory;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import network.HeaderFactory;
import network.HeaderFactory_Factory;
import network.NetworkData;
import network.NetworkData_Factory;
import network.NetworkModule;
import network.NetworkModule_CacheDirFactory;
import network.NetworkModule_ConverterFactoryFactory;
import network.NetworkModule_JsonParserFactory;
import network.NetworkModule_OkHttpClientFactory;
import network.NetworkModule_RetrofitFactory;

import okhttp3.OkHttpClient;

import proactive.messaging.ProactiveMessagingModule;
import proactive.messaging.ProactiveMessagingModule_ApiFactory;
import proactive.messaging.ProactiveMessagingModule_StoreFactory;
import proactive.messaging.ProactiveMessagingModule_TimeProviderFactory;

import proactivecore.ProactiveApi;
import proactivecore.ProactiveConfigProvider;
import proactivecore.ProactiveConfigProvider_Factory;
import proactivecore.ProactiveLocalStorage;
import proactivecore.ProactiveLocalStorage_Factory;
import proactivecore.ProactiveMessagingManager;
import proactivecore.ProactiveMessagingManager_Factory;
import proactivecore.ProactiveRepository;
import proactivecore.ProactiveRepository_Factory;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sdkentry.SdkEntryPoint;
import sdkentry.SdkEntryPoint_Factory;

import service.ServiceModule;
import service.ServiceModule_ServiceApiFactory;
import service.ServiceModule_StoreFactory;

import servicedata.ServiceApi;
import servicedata.ServiceLocalStorage;
import servicedata.ServiceLocalStorage_Factory;
import servicedata.ServiceRepository;
import servicedata.ServiceRepository_Factory;

import servicestate.ServiceStateManager;
import servicestate.ServiceStateManager_Factory;

import storage.SdkStorage;
import storage.SdkStorage_Factory;

import storagetype.StorageType;

import store.Store;

import zendesk.core.android.internal.app.FeatureFlagManager;
import zendesk.core.android.internal.di.CoroutineDispatchersModule;
import zendesk.core.android.internal.di.CoroutineDispatchersModule_IoDispatcherFactory;
import zendesk.core.android.internal.di.CoroutineDispatchersModule_MainDispatcherFactory;
import zendesk.core.android.internal.di.CoroutineDispatchersModule_PersistenceDispatcherFactory;
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver;
import zendesk.core.ui.android.internal.local.LocaleProvider;
import zendesk.core.ui.android.internal.local.LocaleProvider_Factory;

/**
 * Only the static builder() entry point is public; the component implementations and the inner
 * builder are private nested classes, reachable only through the ZendeskSdkProvider and
 * ZendeskComponent interfaces.
 */
public final class SdkComponent {
    /**
     * Each call returns a fresh builder, and each build() on it creates a separate graph. Two
     * built providers therefore never share their scoped instances.
     */
    public static SdkComponentBuilder builder() {
        return new SdkComponentBuilder();
    }

    /**
     * Neither module field has a setter here, so both stay null until build() fills them with
     * default instances.
     */
    public static final class SdkComponentBuilder {
        private NetworkModule networkModule;

        private CoroutineDispatchersModule dispatchersModule;

        private ZendeskServices config;

        private SdkComponentBuilder() {
        }

        /**
         * Null is rejected at once through checkNotNull rather than at build time. Calling this
         * twice keeps only the last value.
         */
        public SdkComponentBuilder setConfig(ZendeskServices services) {
            this.config = Preconditions.checkNotNull(services);
            return this;
        }

        /**
         * Fails with an IllegalStateException naming ZendeskServices if setConfig was never
         * called. The two modules are filled only when null, so a second build() on the same
         * builder reuses them but still returns a new SdkComponentImpl with its own singletons.
         */
        public ZendeskSdkProvider build() {
            Preconditions.checkBuilderRequirement(this.config, ZendeskServices.class);
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (this.dispatchersModule == null) {
                this.dispatchersModule = new CoroutineDispatchersModule();
            }
            return new SdkComponentImpl(this.config, this.networkModule, this.dispatchersModule);
        }
    }

    /**
     * Provider fields are package-private rather than private because SubComponentImpl reads them
     * directly. Through them it gets the same DoubleCheck-wrapped instances the outer component
     * hands out.
     */
    private static final class SdkComponentImpl implements ZendeskSdkProvider {
        /**
         * This reference is what getComponentBuilder passes to each child builder, tying every
         * child to this instance's providers.
         */
        private final SdkComponentImpl selfComponent = this;

        Provider<ZendeskComponentConfig> componentConfigProvider;
        Provider<HeaderFactory> headerFactoryProvider;
        Provider<OkHttpClient> okHttpClientProvider;
        Provider<EventTracker> eventTrackerProvider;
        Provider<CoroutineDispatcher> mainDispatcherProvider;
        Provider<SdkApi> sdkApiProvider;
        Provider<Converter.Factory> converterFactoryProvider;
        Provider<LocaleProvider> localeProvider;
        Provider<Retrofit> retrofitProvider;
        Provider<CoroutineDispatcher> ioDispatcherProvider;
        Provider<CoroutineScope> coroutineScopeProvider;
        Provider<CoroutineDispatcher> persistenceDispatcherProvider;
        Provider<Context> contextProvider;
        Provider<SdkRestClient> restClientProvider;
        Provider<ProcessLifecycleEventObserver> lifecycleObserverProvider;
        Provider<File> cacheDirProvider;
        Provider<SdkStorage> storageProvider;
        Provider<NetworkData> networkDataProvider;
        Provider<JsonParser> jsonParserProvider;

        /**
         * Only providers are set up here; no dependency object is constructed until a getter or a
         * child component first calls get() on one.
         */
        SdkComponentImpl(ZendeskServices services, NetworkModule networkModule, CoroutineDispatchersModule dispatchersModule) {
            initialize(services, networkModule, dispatchersModule);
        }

        // Scoped bindings are wrapped in DoubleCheck; the others create a new instance on each get().
        private void initialize(final ZendeskServices services, final NetworkModule networkModule, final CoroutineDispatchersModule dispatchersModule) {
            // Assignment order matters. Each factory stores the Provider reference it is given at
            // create() time, so any provider passed as an argument must already be assigned. For
            // example, componentConfigProvider comes first because networkData, headerFactory,
            // retrofit and restClient all take it. If it were moved lower, those factories would
            // capture null.
            this.componentConfigProvider = DoubleCheck.provider(ZendeskServices_ComponentConfigFactory.create(services));
            // Not scoped, so the scoped HeaderFactory keeps the one NetworkData it received, while
            // ServiceRepository in a child component receives a different instance.
            this.networkDataProvider = NetworkData_Factory.create(this.componentConfigProvider);
            // Scoped, so the HTTP cache directory, locale lookup and both child stores all use one
            // Context instance.
            this.contextProvider = DoubleCheck.provider(ZendeskServices_ContextFactory.create(services));
            // Unscoped, so HeaderFactory, ServiceRepository and ProactiveMessagingManager each get
            // their own LocaleProvider built from the shared context.
            this.localeProvider = LocaleProvider_Factory.create(this.contextProvider);
            this.headerFactoryProvider = DoubleCheck.provider(HeaderFactory_Factory.create(this.componentConfigProvider, this.networkDataProvider, this.localeProvider));
            this.cacheDirProvider = DoubleCheck.provider(NetworkModule_CacheDirFactory.create(networkModule, this.contextProvider));
            // The client is built once with the header factory and cache directory. The scoped
            // Retrofit below wraps it, so SdkApi, ServiceApi and ProactiveApi in every child
            // component all send requests through this one client.
            this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_OkHttpClientFactory.create(networkModule, this.headerFactoryProvider, this.cacheDirProvider));
            this.jsonParserProvider = DoubleCheck.provider(NetworkModule_JsonParserFactory.create(networkModule));
            // Converter and SdkRestClient share the same scoped JsonParser, so parsing
            // configuration set up in NetworkModule applies to both.
            this.converterFactoryProvider = DoubleCheck.provider(NetworkModule_ConverterFactoryFactory.create(networkModule, this.jsonParserProvider));
            this.retrofitProvider = DoubleCheck.provider(NetworkModule_RetrofitFactory.create(networkModule, this.componentConfigProvider, this.okHttpClientProvider, this.converterFactoryProvider));
            this.sdkApiProvider = DoubleCheck.provider(ZendeskServices_SdkApiFactory.create(services, this.retrofitProvider));
            this.restClientProvider = DoubleCheck.provider(SdkRestClient_Factory.create(this.sdkApiProvider, this.jsonParserProvider, this.componentConfigProvider));
            // EventTracker depends only on the rest client. Child ProactiveRepository instances
            // read this provider, so event tracking is shared across children.
            this.eventTrackerProvider = DoubleCheck.provider(EventTracker_Factory.create(this.restClientProvider));
            // The main dispatcher is unscoped. SdkStorage is scoped, so it asks for a dispatcher
            // only once, when it is first created.
            this.mainDispatcherProvider = CoroutineDispatchersModule_MainDispatcherFactory.create(dispatchersModule);
            this.storageProvider = DoubleCheck.provider(SdkStorage_Factory.create(this.mainDispatcherProvider));
            // The scope and lifecycle observer come from ZendeskServices and are scoped. Every
            // child component that launches work or observes the process lifecycle therefore uses
            // these same two objects.
            this.coroutineScopeProvider = DoubleCheck.provider(ZendeskServices_CoroutineScopeFactory.create(services));
            this.lifecycleObserverProvider = DoubleCheck.provider(ZendeskServices_LifecycleObserverFactory.create(services));
            // The persistence and io dispatchers are not used by any outer getter. They are
            // assigned here only so child components can pass them to local storage and
            // FeatureCoordinator.
            this.persistenceDispatcherProvider = CoroutineDispatchersModule_PersistenceDispatcherFactory.create(dispatchersModule);
            this.ioDispatcherProvider = CoroutineDispatchersModule_IoDispatcherFactory.create(dispatchersModule);
        }

        @Override
        public ProcessLifecycleEventObserver getProcessLifecycleEventObserver() {
            // The first call creates the observer through ZendeskServices; later calls return that
            // same instance.
            return this.lifecycleObserverProvider.get();
        }

        @Override
        public SdkStorage getStorage() {
            return this.storageProvider.get();
        }

        @Override
        public ZendeskComponent.Builder getComponentBuilder() {
            // A new builder on every call, all pointing at this component. Each child built from
            // one gets its own scoped service and proactive objects but shares everything created
            // above.
            return new SubComponentBuilder(selfComponent);
        }

        @Override
        public CoroutineScope getMainScope() {
            return coroutineScopeProvider.get();
        }

        @Override
        public EventTracker getEventTracker() {
            return eventTrackerProvider.get();
        }

        @Override
        public ZendeskComponentConfig getComponentConfig() {
            return componentConfigProvider.get();
        }

        @Override
        public Context getApplicationContext() {
            return this.contextProvider.get();
        }
    }

    /**
     * Collects the one required ZendeskSdkModule before creating a child component bound to the
     * given parent.
     */
    private static final class SubComponentBuilder implements ZendeskComponent.Builder {
        private final SdkComponentImpl parent;

        private ZendeskSdkModule settings;

        private SubComponentBuilder(SdkComponentImpl parent) {
            this.parent = parent;
        }

        @Override
        public SubComponentBuilder setModule(ZendeskSdkModule module) {
            // Null is refused immediately. A repeated call replaces the earlier module.
            this.settings = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ZendeskComponent build() {
            // Throws an IllegalStateException if setModule was never called. The proactive and
            // service modules cannot be supplied and are always new default instances.
            Preconditions.checkBuilderRequirement(this.settings, ZendeskSdkModule.class);
            return new SubComponentImpl(this.parent, settings, new ProactiveMessagingModule(), new ServiceModule());
        }
    }

    /**
     * Scoped providers here hold one instance per child component. Parent-level objects are
     * reached only through parentComponent's fields, never copied.
     */
    private static final class SubComponentImpl implements ZendeskComponent {
        private final SubComponentImpl selfComponent = this;

        private final SdkComponentImpl parentComponent;

        Provider<StorageType> storageTypeProvider;
        Provider<ServiceLocalStorage> serviceLocalStorageProvider;
        Provider<ProactiveApi> proactiveApiProvider;
        Provider<ProactiveRepository> proactiveRepositoryProvider;
        Provider<ProactiveLocalStorage> proactiveLocalStorageProvider;
        Provider<ProactiveConfigProvider> proactiveConfigProvider;
        Provider<ServiceApi> serviceApiProvider;
        Provider<FeatureFlagManager> featureFlagManagerProvider;
        Provider<Store> proactiveStoreProvider;
        Provider<SdkEntryPoint> entryPointProvider;
        Provider<ServiceStateManager> serviceStateManagerProvider;
        Provider<FeatureCoordinator> featureCoordinatorProvider;
        Provider<InitParams> initParamsProvider;
        Provider<PayloadAdapter> payloadAdapterProvider;
        Provider<ProactiveMessagingManager> proactiveMessagingManagerProvider;
        Provider<Store> serviceStoreProvider;
        Provider<Function0<Long>> timeProvider;
        Provider<ComponentData> componentDataProvider;
        Provider<ServiceRepository> serviceRepositoryProvider;

        SubComponentImpl(SdkComponentImpl parent, ZendeskSdkModule module, ProactiveMessagingModule proactiveModule, ServiceModule serviceModule) {
            this.parentComponent = parent;
            initialize(module, proactiveModule, serviceModule);
        }

        // Scoped bindings are wrapped in DoubleCheck; the payload adapter is created anew on each get().
        private void initialize(final ZendeskSdkModule module, final ProactiveMessagingModule proactiveModule, final ServiceModule serviceModule) {
            // These two come first because many providers below capture componentDataProvider, and
            // the entry point captures initParamsProvider.
            this.componentDataProvider = DoubleCheck.provider(ZendeskSdkModule_ComponentDataFactory.create(module));
            this.initParamsProvider = DoubleCheck.provider(ZendeskSdkModule_InitParamsFactory.create(module));
            this.serviceApiProvider = DoubleCheck.provider(ServiceModule_ServiceApiFactory.create(serviceModule, this.parentComponent.retrofitProvider));
            this.storageTypeProvider = DoubleCheck.provider(ZendeskSdkModule_StorageTypeFactory.create(module));
            // The service store and the proactive store below are two separately scoped Store
            // instances. Both are built from the same parent context and this child's StorageType,
            // but through different modules.
            this.serviceStoreProvider = DoubleCheck.provider(ServiceModule_StoreFactory.create(serviceModule, this.parentComponent.contextProvider, this.storageTypeProvider));
            // Both local storages run their work on the parent's persistence dispatcher, so it
            // must be assigned in the parent before any child is built; the parent constructor
            // guarantees that.
            this.serviceLocalStorageProvider = DoubleCheck.provider(ServiceLocalStorage_Factory.create(this.serviceStoreProvider, this.parentComponent.persistenceDispatcherProvider));
            this.serviceRepositoryProvider = DoubleCheck.provider(ServiceRepository_Factory.create(this.serviceApiProvider, this.parentComponent.componentConfigProvider, this.serviceLocalStorageProvider, this.componentDataProvider, this.parentComponent.networkDataProvider, this.parentComponent.localeProvider));
            this.proactiveConfigProvider = DoubleCheck.provider(ProactiveConfigProvider_Factory.create(this.componentDataProvider, this.parentComponent.coroutineScopeProvider));
            this.proactiveStoreProvider = DoubleCheck.provider(ProactiveMessagingModule_StoreFactory.create(proactiveModule, this.parentComponent.contextProvider, this.storageTypeProvider));
            this.proactiveLocalStorageProvider = DoubleCheck.provider(ProactiveLocalStorage_Factory.create(this.proactiveStoreProvider, this.parentComponent.persistenceDispatcherProvider));
            // Only the scoped ProactiveRepository consumes this, so in practice one adapter is
            // made for each repository instance.
            this.payloadAdapterProvider = PayloadAdapter_Factory.create(this.parentComponent.jsonParserProvider);
            this.proactiveApiProvider = DoubleCheck.provider(ProactiveMessagingModule_ApiFactory.create(proactiveModule, this.parentComponent.retrofitProvider));
            this.proactiveRepositoryProvider = DoubleCheck.provider(ProactiveRepository_Factory.create(this.parentComponent.eventTrackerProvider, this.proactiveLocalStorageProvider, this.payloadAdapterProvider, this.proactiveApiProvider, this.parentComponent.coroutineScopeProvider));
            this.timeProvider = DoubleCheck.provider(ProactiveMessagingModule_TimeProviderFactory.create(proactiveModule));
            // The state manager must be assigned before the messaging manager below, which
            // captures this provider.
            this.serviceStateManagerProvider = DoubleCheck.provider(ServiceStateManager_Factory.create(this.serviceRepositoryProvider, this.parentComponent.coroutineScopeProvider, this.componentDataProvider));
            // This manager pulls in the service state manager and the proactive repository. As a
            // result, proactive messaging reaches both the service data path and the proactive
            // data path.
            this.proactiveMessagingManagerProvider = DoubleCheck.provider(ProactiveMessagingManager_Factory.create(this.parentComponent.lifecycleObserverProvider, this.parentComponent.coroutineScopeProvider, this.parentComponent.localeProvider, this.proactiveConfigProvider, this.componentDataProvider, this.proactiveRepositoryProvider, this.timeProvider, this.serviceStateManagerProvider));
            // FeatureCoordinator ties the service repository to the proactive manager and receives
            // the parent's io dispatcher.
            this.featureCoordinatorProvider = DoubleCheck.provider(FeatureCoordinator_Factory.create(this.serviceRepositoryProvider, this.parentComponent.ioDispatcherProvider, this.proactiveMessagingManagerProvider));
            // The entry point sits at the top of the chain. Its first get() creates the
            // coordinator, both managers, both repositories, both stores and the API objects in
            // one pass.
            this.entryPointProvider = DoubleCheck.provider(SdkEntryPoint_Factory.create(this.initParamsProvider, this.parentComponent.coroutineScopeProvider, this.parentComponent.storageProvider, this.componentDataProvider, this.featureCoordinatorProvider));
            this.featureFlagManagerProvider = DoubleCheck.provider(ZendeskSdkModule_FeatureFlagManagerFactory.create(module));
        }

        @Override
        public SdkEntryPoint getZendeskModule() {
            // Returns the scoped SdkEntryPoint, the same object for the whole life of this child
            // component. The first call triggers construction of everything it depends on.
            return entryPointProvider.get();
        }
    }
}
