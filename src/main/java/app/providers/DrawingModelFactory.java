/*
 * Produces a RemoteConfig for injection by calling createRemoteConfig on a ProvidersModule with a
 * ConnectionManager, FeatureFlagsUseCase, RequestLogStore and ApiServices. The static
 * provideDrawingModel is the only place that call happens, and get() only gathers its arguments.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import NorraFen.RemoteConfig;
import app.startup.RequestLogStore;
import featureflags.FeatureFlagsUseCase;
import NorraFen.ConnectionManager;
import network.ApiServices;

/**
 * Produces the RemoteConfig. The module is a plain reference shared across calls, while the
 * other four inputs are re-read from their providers on each get().
 */
public final class DrawingModelFactory implements Factory<RemoteConfig> {
    private final Provider<ConnectionManager> config;

    private final ProvidersModule module;

    private final Provider<FeatureFlagsUseCase> policy;

    private final Provider<RequestLogStore> session;

    private final Provider<ApiServices> extras;

    /**
     * create forwards its arguments unchanged, so its parameter order is the contract for callers:
     * module first, then the four providers in the order createRemoteConfig takes them.
     */
    private DrawingModelFactory(ProvidersModule providersModule, Provider<ConnectionManager> provider, Provider<FeatureFlagsUseCase> provider2, Provider<RequestLogStore> provider3, Provider<ApiServices> provider4) {
        this.module = providersModule;
        this.config = provider;
        this.policy = provider2;
        this.session = provider3;
        this.extras = provider4;
    }

    public static DrawingModelFactory create(ProvidersModule providersModule, Provider<ConnectionManager> provider, Provider<FeatureFlagsUseCase> provider2, Provider<RequestLogStore> provider3, Provider<ApiServices> provider4) {
        return new DrawingModelFactory(providersModule, provider, provider2, provider3, provider4);
    }

    public static RemoteConfig provideDrawingModel(ProvidersModule providersModule, ConnectionManager configStore, FeatureFlagsUseCase featureFlagsUseCase, RequestLogStore appLoadingLogger, ApiServices apiServiceProvider) {
        // Wrapping in checkNotNull makes a null RemoteConfig surface as a NullPointerException
        // here rather than later at a use site.
        return Preconditions.checkNotNull(providersModule.createRemoteConfig(configStore, featureFlagsUseCase, appLoadingLogger, apiServiceProvider));
    }

    @Override
    public RemoteConfig get() {
        // Each provider is read once per call, left to right, so their effects happen in that
        // order before createRemoteConfig runs.
        return provideDrawingModel(this.module, this.config.get(), this.policy.get(), this.session.get(), this.extras.get());
    }
}
