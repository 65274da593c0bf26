package app.di6;

import app.bonus3.OfferRepository;
import app.coupons.CouponsSource;
import app.tournament.presents.TournamentPresentsViewModel;

public final class TwoArgFactory implements dO3sh1eCQPa.z9Dv4niie8ki<OfferRepository> {
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<CouponsSource> firstProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<TournamentPresentsViewModel> secondProvider;

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    private TwoArgFactory(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<CouponsSource> provider, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<TournamentPresentsViewModel> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static TwoArgFactory create(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<CouponsSource> provider, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<TournamentPresentsViewModel> provider2) {
        return new TwoArgFactory(provider, provider2);
    }

    /**
     * Static so a caller holding ready instances can skip the providers. Argument order must match
     * createOfferRepository.
     */
    public static OfferRepository combine(CouponsSource couponsSource, TournamentPresentsViewModel tournamentPresentsViewModel) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(AssetTabItem.instance.createOfferRepository(couponsSource, tournamentPresentsViewModel));
    }

    @Override
    public OfferRepository get() {
        // Both providers are resolved again on every call, first before second.
        return combine(this.firstProvider.get(), this.secondProvider.get());
    }
}
