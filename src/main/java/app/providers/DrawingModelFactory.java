package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import NorraFen.RemoteConfig;
import app.startup.RequestLogStore;

/**
 * Produces the RemoteConfig. The module is a plain reference shared across calls, while the
 * other four inputs are re-read from their providers on each get().
 */
public final class DrawingModelFactory implements Factory<RemoteConfigs.RemoteConfigLoader> {
    private final Provider<RemoteConfigs.ConfigStore> config;

    private final ProvidersModule module;

    private final Provider<ModelPolicies.ModelPolicy> policy;

    private final Provider<Logging.AppLoadingLogger> session;

    private final Provider<ApiServices.ApiServiceProvider> extras;

    /**
     * Constructor order is module, config store, model policy, loading logger, API service
     * provider. The fields named session and extras hold the logger and the API provider.
     */
    private DrawingModelFactory(ProvidersModule providersModule, Provider<RemoteConfigs.ConfigStore> provider, Provider<ModelPolicies.ModelPolicy> provider2, Provider<Logging.AppLoadingLogger> provider3, Provider<ApiServices.ApiServiceProvider> provider4) {
        this.module = providersModule;
        this.config = provider;
        this.policy = provider2;
        this.session = provider3;
        this.extras = provider4;
    }

    public static DrawingModelFactory create(ProvidersModule providersModule, Provider<RemoteConfigs.ConfigStore> provider, Provider<ModelPolicies.ModelPolicy> provider2, Provider<Logging.AppLoadingLogger> provider3, Provider<ApiServices.ApiServiceProvider> provider4) {
        return new DrawingModelFactory(providersModule, provider, provider2, provider3, provider4);
    }

    public static RemoteConfigs.RemoteConfigLoader provideDrawingModel(ProvidersModule providersModule, RemoteConfigs.ConfigStore configStore, ModelPolicies.ModelPolicy modelPolicy, Logging.AppLoadingLogger appLoadingLogger, ApiServices.ApiServiceProvider apiServiceProvider) {
        return Preconditions.checkNotNull(providersModule.createDrawingModel(configStore, modelPolicy, appLoadingLogger, apiServiceProvider));
    }

    @Override
    public RemoteConfigs.RemoteConfigLoader get() {
        // The order here matches both the constructor and provideDrawingModel, so create callers
        // and this call stay in step.
        return provideDrawingModel(this.module, this.config.get(), this.policy.get(), this.session.get(), this.extras.get());
    }
}
