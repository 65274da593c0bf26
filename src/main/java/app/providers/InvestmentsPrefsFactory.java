package app.providers;

import com.google.gson.Gson;
import com.mimenex.trading.modules.trading.bin.investment.InvestmentsPrefs;

public final class InvestmentsPrefsFactory implements Providers.Factory2<InvestmentsPrefs> {
    private final Providers.Provider<Gson> gsonProvider;

    private InvestmentsPrefsFactory(
            Providers.Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static InvestmentsPrefsFactory create(
            Providers.Provider<Gson> gsonProvider) {
        return new InvestmentsPrefsFactory(gsonProvider);
    }

    /**
     * This is static, so a caller that already has a Gson can build the prefs without a factory
     * instance.
     */
    public static InvestmentsPrefs provide(Gson gson) {
        return Providers.Wrappers.wrap(PrefsModule.instance.provideInvestmentsPrefs(gson));
    }

    @Override
    public InvestmentsPrefs get() {
        return provide(
                gsonProvider.get());
    }
}
