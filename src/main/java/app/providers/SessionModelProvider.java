/*
 * Supplies a CookieSyncController from five dependencies, namely remote config, an endpoint
 * provider, the API services, an education API client and a cookie synchronizer, via
 * NetworkModule's common interceptor method. get() resolves each provider and forwards the values
 * to the static provide, which throws if the module returns null.
 */
package app.providers;

import app.api2.EndpointProvider;
import NorraFen.RemoteConfig;
import network.ApiServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.network.CookieSynchronizer;
import app.network.CookieSyncController;
import app.network.EducationApiClient;

public final class SessionModelProvider implements Factory<CookieSyncController> {
    /**
     * Supplies RemoteConfig; like the other four fields, its name does not describe its type, so
     * match fields to provide's parameters by position.
     */
    private final Provider<RemoteConfig> marketProvider;
    private final Provider<EndpointProvider> accountProvider;
    private final Provider<ApiServices> sessionProvider;
    private final Provider<EducationApiClient> configProvider;
    private final Provider<CookieSynchronizer> settingsProvider;

    private SessionModelProvider(Provider<RemoteConfig> provider, Provider<EndpointProvider> provider2, Provider<ApiServices> provider3, Provider<EducationApiClient> provider4, Provider<CookieSynchronizer> provider5) {
        this.marketProvider = provider;
        this.accountProvider = provider2;
        this.sessionProvider = provider3;
        this.configProvider = provider4;
        this.settingsProvider = provider5;
    }

    public static SessionModelProvider create(Provider<RemoteConfig> provider, Provider<EndpointProvider> provider2, Provider<ApiServices> provider3, Provider<EducationApiClient> provider4, Provider<CookieSynchronizer> provider5) {
        return new SessionModelProvider(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * The sessionStore parameter receives the ApiServices instance; the module result is returned
     * as is, only checked for null.
     */
    public static CookieSyncController provide(RemoteConfig remoteConfig, EndpointProvider endpointProvider, ApiServices sessionStore, EducationApiClient educationApiClient, CookieSynchronizer cookieSynchronizer) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCommonInterceptor(remoteConfig, endpointProvider, sessionStore, educationApiClient, cookieSynchronizer));
    }

    @Override
    public CookieSyncController get() {
        // Providers are resolved in field order, so any provider whose get() has side effects runs
        // in that order.
        return provide(this.marketProvider.get(), this.accountProvider.get(), this.sessionProvider.get(), this.configProvider.get(), this.settingsProvider.get());
    }
}
