package app.providers;

import app.api2.EndpointProvider;
import NorraFen.RemoteConfig;
import app.network.ApiServices;

/**
 * Builds the common interceptor; get() keeps no copy of the result, so every call goes back
 * through provide().
 */
public final class SessionModelProvider implements Providers.Factory2<ApiServices.CommonInterceptor> {
    private final Providers.Provider<RemoteConfig> marketProvider;
    private final Providers.Provider<EndpointProvider> accountProvider;
    private final Providers.Provider<ApiServices.SessionStore> sessionProvider;
    private final Providers.Provider<ApiServices.EducationApiClient> configProvider;
    private final Providers.Provider<ApiServices.CookieSynchronizer> settingsProvider;

    private SessionModelProvider(Providers.Provider<RemoteConfig> provider, Providers.Provider<EndpointProvider> provider2, Providers.Provider<ApiServices.SessionStore> provider3, Providers.Provider<ApiServices.EducationApiClient> provider4, Providers.Provider<ApiServices.CookieSynchronizer> provider5) {
        this.marketProvider = provider;
        this.accountProvider = provider2;
        this.sessionProvider = provider3;
        this.configProvider = provider4;
        this.settingsProvider = provider5;
    }

    public static SessionModelProvider create(Providers.Provider<RemoteConfig> provider, Providers.Provider<EndpointProvider> provider2, Providers.Provider<ApiServices.SessionStore> provider3, Providers.Provider<ApiServices.EducationApiClient> provider4, Providers.Provider<ApiServices.CookieSynchronizer> provider5) {
        return new SessionModelProvider(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Static so code that already holds the five values can build the interceptor without first
     * creating this factory.
     */
    public static ApiServices.CommonInterceptor provide(RemoteConfig remoteConfig, EndpointProvider endpointProvider, ApiServices.SessionStore sessionStore, ApiServices.EducationApiClient educationApiClient, ApiServices.CookieSynchronizer cookieSynchronizer) {
        return Providers.Wrappers.wrap(NetworkModule.INSTANCE.provideCommonInterceptor(remoteConfig, endpointProvider, sessionStore, educationApiClient, cookieSynchronizer));
    }

    @Override
    public ApiServices.CommonInterceptor get() {
        // Arguments are passed by position in constructor order, and every provider's get() is
        // called once on each call, before the interceptor is built.
        return provide(this.marketProvider.get(), this.accountProvider.get(), this.sessionProvider.get(), this.configProvider.get(), this.settingsProvider.get());
    }
}
