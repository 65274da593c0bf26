/*
 * Supplies a MarathonPreLoadService by combining a CoroutineScope and a MarathonPreLoader. create
 * stores both providers, and each get() asks them for their current values and hands those to
 * provideCombined, which asks MarathonUseCaseFactory.INSTANCE for the service and rejects a null
 * result.
 */
package app.di5;

import kotlinx.coroutines.CoroutineScope;

import com.mimenex.trading.modules.marathon.MarathonPreLoader;
import com.mimenex.trading.modules.marathon.MarathonPreLoadService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class MarathonPreLoadServiceFactory implements Factory<MarathonPreLoadService> {
    private final Provider<CoroutineScope> sourceProvider;
    private final Provider<MarathonPreLoader> configProvider;

    private MarathonPreLoadServiceFactory(Provider<CoroutineScope> sourceProvider, Provider<MarathonPreLoader> configProvider) {
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
    }

    public static MarathonPreLoadServiceFactory create(Provider<CoroutineScope> sourceProvider, Provider<MarathonPreLoader> configProvider) {
        return new MarathonPreLoadServiceFactory(sourceProvider, configProvider);
    }

    /**
     * Being static, it can be called with already-resolved arguments without building a factory
     * instance.
     */
    public static MarathonPreLoadService provideCombined(CoroutineScope source, MarathonPreLoader config) {
        return Preconditions.checkNotNull(MarathonUseCaseFactory.INSTANCE.provideMarathonScopeUseCase(source, config));
    }

    @Override
    public MarathonPreLoadService get() {
        // The service is built anew on every call; nothing is cached in this factory.
        return provideCombined(this.sourceProvider.get(), this.configProvider.get());
    }
}
