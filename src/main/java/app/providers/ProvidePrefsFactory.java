package app.providers;

import com.google.gson.Gson;
import com.mimenex.trading.modules.lanterel.elleLor.ElleLorPrefs;

public final class ProvidePrefsFactory implements ProviderUtils.Factory<ElleLorPrefs> {
    private final ProviderUtils.Provider<Gson> provider;

    private ProvidePrefsFactory(ProviderUtils.Provider<Gson> provider) {
        this.provider = provider;
    }

    public static ProvidePrefsFactory create(ProviderUtils.Provider<Gson> gsonProvider) {
        return new ProvidePrefsFactory(gsonProvider);
    }

    /**
     * Static, so a caller already holding a Gson can build the prefs without a factory. The result
     * passes through checkNotNull before it is returned.
     */
    public static ElleLorPrefs provideInstance(Gson gson) {
        return ProviderUtils.Preconditions.checkNotNull(PrefsModule.instance.provideElleLorPrefs(gson));
    }

    @Override
    public ElleLorPrefs get() {
        return provideInstance(this.provider.get());
    }
}
