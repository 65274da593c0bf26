package app.providers;

import com.google.gson.Gson;
import com.mimenex.trading.modules.trading.charts.indicators.badges.EltaBexPrefs;

/**
 * Supplies EltaBexPrefs from ChartTypeBadgesModule, with Gson read from the provider held
 * since create().
 */
public final class EltaBexProviderFactory implements dO3sh1eCQPa.z9Dv4niie8ki<EltaBexPrefs> {
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Gson> gsonProvider;

    private EltaBexProviderFactory(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static EltaBexProviderFactory create(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Gson> gsonProvider) {
        return new EltaBexProviderFactory(gsonProvider);
    }

    public static EltaBexPrefs provideEltaBex(Gson p1) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(ChartTypeBadgesModule.INSTANCE.provideEltaBexPrefs(p1));
    }

    @Override
    public EltaBexPrefs get() {
        // The Gson provider is read on every call and the module is invoked again each time.
        return provideEltaBex(gsonProvider.get());
    }
}
