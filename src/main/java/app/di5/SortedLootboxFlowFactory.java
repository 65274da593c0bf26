/*
 * Supplies an ElleLorUseCase built from a MarathonRepository: get() resolves the repository
 * provider and passes it to provideMarathon. provideMarathon delegates to
 * MarathonUseCaseFactory.INSTANCE.provideMarathonCacheRepository and throws NullPointerException
 * on a null result.
 */
package app.di5;

import com.mimenex.trading.modules.marathon.MarathonRepository;

import app.marathon.stage.ElleLorUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SortedLootboxFlowFactory implements Factory<ElleLorUseCase> {
    private final Provider<MarathonRepository> marathonProvider;

    private SortedLootboxFlowFactory(Provider<MarathonRepository> marathonProvider) {
        this.marathonProvider = marathonProvider;
    }

    public static SortedLootboxFlowFactory create(Provider<MarathonRepository> marathonProvider) {
        return new SortedLootboxFlowFactory(marathonProvider);
    }

    public static ElleLorUseCase provideMarathon(MarathonRepository marathon) {
        return Preconditions.checkNotNull(MarathonUseCaseFactory.INSTANCE.provideMarathonCacheRepository(marathon));
    }

    @Override
    public ElleLorUseCase get() {
        // Resolves the repository on each call; no instance is kept between calls.
        return provideMarathon(marathonProvider.get());
    }
}
