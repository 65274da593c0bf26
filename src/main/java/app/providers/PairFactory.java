/*
 * Supplies a CreateCfdDealUseCase on demand. get() pulls an AssetEligibilityChecker and a
 * DealsPlacementRepository from the two providers and hands them to provideResult, which calls
 * DealsModule.INSTANCE.provideDealsSocketStream and rejects a null result. The constructor is
 * private, so instances come only from create.
 */
package app.providers;

import app.assets2.AssetEligibilityChecker;
import app.deals2.DealsPlacementRepository;
import calderia.CreateCfdDealUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PairFactory implements Factory<CreateCfdDealUseCase> {
    private final Provider<AssetEligibilityChecker> firstProvider;
    private final Provider<DealsPlacementRepository> secondProvider;

    private PairFactory(Provider<AssetEligibilityChecker> firstProvider, Provider<DealsPlacementRepository> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public CreateCfdDealUseCase get() {
        // Both providers are queried on every call, first before second, and nothing is cached
        // here, so each get() runs the module method again.
        return provideResult(firstProvider.get(), secondProvider.get());
    }

    public static PairFactory create(Provider<AssetEligibilityChecker> firstProvider, Provider<DealsPlacementRepository> secondProvider) {
        return new PairFactory(firstProvider, secondProvider);
    }

    public static CreateCfdDealUseCase provideResult(AssetEligibilityChecker first, DealsPlacementRepository second) {
        return Preconditions.checkNotNullFromProvides(DealsModule.INSTANCE.provideDealsSocketStream(first, second));
    }
}
