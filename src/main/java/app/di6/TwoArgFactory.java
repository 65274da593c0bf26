/*
 * Supplies an OfferRepository that AssetTabItem.provideOfferRepository builds from a
 * CouponsViewModel and a TournamentPresentsViewModel, each taken from its own provider when get()
 * runs.
 */
package app.di6;

import app.bonus3.OfferRepository;
import app.coupons.CouponsViewModel;
import app.tournament.presents.TournamentPresentsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TwoArgFactory implements Factory<OfferRepository> {
    private final Provider<CouponsViewModel> firstProvider;
    private final Provider<TournamentPresentsViewModel> secondProvider;

    /**
     * Only create can construct the factory. It stores the providers without calling them, so no
     * view model is built until get() runs.
     */
    private TwoArgFactory(Provider<CouponsViewModel> provider, Provider<TournamentPresentsViewModel> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static TwoArgFactory create(Provider<CouponsViewModel> provider, Provider<TournamentPresentsViewModel> provider2) {
        return new TwoArgFactory(provider, provider2);
    }

    public static OfferRepository combine(CouponsViewModel couponsSource, TournamentPresentsViewModel tournamentPresentsViewModel) {
        return Preconditions.checkNotNullFromProvides(AssetTabItem.INSTANCE.provideOfferRepository(couponsSource, tournamentPresentsViewModel));
    }

    @Override
    public OfferRepository get() {
        // Both providers are asked again on every call, so the repository is rebuilt from whatever
        // instances they return at that moment.
        return combine(this.firstProvider.get(), this.secondProvider.get());
    }
}
