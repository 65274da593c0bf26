/*
 * Assembles a MarathonStateFactory from eight collaborators: a server time source, a countdown
 * formatter, and the marathon header, stages, prize, grand-prize, score and name mappers or
 * formatters. Each get() resolves all eight providers and passes them to provideAggregate.
 * provideAggregate delegates to MarathonUseCaseFactory.INSTANCE.provideMarathonScreenMapper and
 * throws if that returns null. The factory holds no state beyond the provider references set at
 * construction.
 */
package app.di5;

import app.datetime.CountdownFormatter;
import app.marathon.MarathonGrandPrizesMapper;
import app.marathon.MarathonHeaderMapper;
import app.marathon.MarathonNameMapper;
import app.marathon.MarathonPrizeFormatter;
import app.marathon.MarathonScoreFormatter;
import app.marathon.MarathonStagesMapper;
import app.marathon.MarathonStateFactory;
import app.core2.ServerTimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceAggregateFactory implements Factory<MarathonStateFactory> {
    /**
     * The field names do not match the types they carry. In declaration order, repositoryProvider
     * through settingsProvider hold ServerTimeProvider, CountdownFormatter, header mapper, stages
     * mapper, prize formatter, grand prizes mapper, score formatter and name mapper.
     */
    private final Provider<ServerTimeProvider> repositoryProvider;
    private final Provider<CountdownFormatter> storeProvider;
    private final Provider<MarathonHeaderMapper> clientProvider;
    private final Provider<MarathonStagesMapper> gatewayProvider;
    private final Provider<MarathonPrizeFormatter> loggerProvider;
    private final Provider<MarathonGrandPrizesMapper> resourcesProvider;
    private final Provider<MarathonScoreFormatter> configProvider;
    private final Provider<MarathonNameMapper> settingsProvider;

    /**
     * Private, so instances come only through create, which takes the providers in the same order
     * as the fields.
     */
    private ServiceAggregateFactory(Provider<ServerTimeProvider> repositoryProvider, Provider<CountdownFormatter> storeProvider, Provider<MarathonHeaderMapper> clientProvider, Provider<MarathonStagesMapper> gatewayProvider, Provider<MarathonPrizeFormatter> loggerProvider, Provider<MarathonGrandPrizesMapper> resourcesProvider, Provider<MarathonScoreFormatter> configProvider, Provider<MarathonNameMapper> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.gatewayProvider = gatewayProvider;
        this.loggerProvider = loggerProvider;
        this.resourcesProvider = resourcesProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ServiceAggregateFactory create(Provider<ServerTimeProvider> repositoryProvider, Provider<CountdownFormatter> storeProvider, Provider<MarathonHeaderMapper> clientProvider, Provider<MarathonStagesMapper> gatewayProvider, Provider<MarathonPrizeFormatter> loggerProvider, Provider<MarathonGrandPrizesMapper> resourcesProvider, Provider<MarathonScoreFormatter> configProvider, Provider<MarathonNameMapper> settingsProvider) {
        return new ServiceAggregateFactory(repositoryProvider, storeProvider, clientProvider, gatewayProvider, loggerProvider, resourcesProvider, configProvider, settingsProvider);
    }

    /**
     * The parameter names reuse the field names, so 'repository' is the ServerTimeProvider and
     * 'settings' the MarathonNameMapper. All eight are forwarded positionally to the module
     * method.
     */
    public static MarathonStateFactory provideAggregate(ServerTimeProvider repository, CountdownFormatter store, MarathonHeaderMapper client, MarathonStagesMapper gateway, MarathonPrizeFormatter logger, MarathonGrandPrizesMapper resources, MarathonScoreFormatter config, MarathonNameMapper settings) {
        return Preconditions.checkNotNull(MarathonUseCaseFactory.INSTANCE.provideMarathonScreenMapper(repository, store, client, gateway, logger, resources, config, settings));
    }

    @Override
    public MarathonStateFactory get() {
        // Every call asks all eight providers, so any unscoped dependency may be created again
        // each time. The returned MarathonStateFactory is not cached here either.
        return provideAggregate(this.repositoryProvider.get(), this.storeProvider.get(), this.clientProvider.get(), this.gatewayProvider.get(), this.loggerProvider.get(), this.resourcesProvider.get(), this.configProvider.get(), this.settingsProvider.get());
    }
}
