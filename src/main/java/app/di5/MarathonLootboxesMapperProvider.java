/*
 * Provides a MarathonLootboxesMapper built from a MarathonScoreFormatter, which get() pulls from
 * its provider and forwards to MarathonUseCaseFactory.provideMarathonScoreMapper. The result
 * passes through Dagger's not-null check, so a null from the factory surfaces as an exception here
 * rather than as a null injection.
 */
package app.di5;

import app.marathon.MarathonScoreFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import marathon.lootboxes.MarathonLootboxesMapper;

public final class MarathonLootboxesMapperProvider implements Factory<MarathonLootboxesMapper> {
    private final Provider<MarathonScoreFormatter> sourceProvider;

    private MarathonLootboxesMapperProvider(Provider<MarathonScoreFormatter> provider) {
        this.sourceProvider = provider;
    }

    public static MarathonLootboxesMapperProvider create(Provider<MarathonScoreFormatter> provider) {
        return new MarathonLootboxesMapperProvider(provider);
    }

    /**
     * Can be called without a factory instance when the formatter is already at hand. It uses the
     * same delegation and null check as get().
     */
    public static MarathonLootboxesMapper provideLootboxesMapper(MarathonScoreFormatter formatter) {
        return Preconditions.checkNotNullFromProvides(MarathonUseCaseFactory.INSTANCE.provideMarathonScoreMapper(formatter));
    }

    @Override
    public MarathonLootboxesMapper get() {
        return provideLootboxesMapper(this.sourceProvider.get());
    }
}
