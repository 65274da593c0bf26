package app.di5;

import coroutinemodels.CoroutineScope;

import com.mimenex.trading.modules.marathon.MarathonConfig;
import com.mimenex.trading.modules.marathon.MarathonPreLoadService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class MarathonPreLoadServiceFactory implements Factory<MarathonPreLoadService> {
    private final Provider<CoroutineScope> sourceProvider;
    private final Provider<MarathonConfig> configProvider;

    private MarathonPreLoadServiceFactory(Provider<CoroutineScope> sourceProvider, Provider<MarathonConfig> configProvider) {
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
    }

    public static MarathonPreLoadServiceFactory create(Provider<CoroutineScope> sourceProvider, Provider<MarathonConfig> configProvider) {
        return new MarathonPreLoadServiceFactory(sourceProvider, configProvider);
    }

    /**
     * Combines the coroutine scope with the marathon config through provideMarathonScopeUseCase; a
     * null result fails here in requireNonNull.
     */
    public static MarathonPreLoadService provideCombined(CoroutineScope source, MarathonConfig config) {
        return Preconditions.checkNotNull(MarathonUseCaseFactory.INSTANCE.provideMarathonScopeUseCase(source, config));
    }

    @Override
    public MarathonPreLoadService get() {
        // The scope is fetched before the config, and every call reads both providers again
        // without keeping the result.
        return provideCombined(this.sourceProvider.get(), this.configProvider.get());
    }
}
