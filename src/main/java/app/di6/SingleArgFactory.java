package app.di6;

import com.mimenex.trading.common.analitycs.AnalyticsTracker2;
import com.mimenex.trading.common.analitycs.TournamentEvents;

public final class SingleArgFactory implements dO3sh1eCQPa.z9Dv4niie8ki<TournamentEvents> {
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AnalyticsTracker2> provider;

    private SingleArgFactory(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AnalyticsTracker2> provider) {
        this.provider = provider;
    }

    public static SingleArgFactory create(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AnalyticsTracker2> provider) {
        return new SingleArgFactory(provider);
    }

    /**
     * Static so a caller holding the tracker can build the value without a provider.
     */
    public static TournamentEvents combine(AnalyticsTracker2 analyticsTracker2) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(AssetTabItem.instance.provideUserEventTracker(analyticsTracker2));
    }

    @Override
    public TournamentEvents get() {
        // Resolves the tracker provider on every call instead of caching it.
        return combine(this.provider.get());
    }
}
