package app.providers;

import android.content.Context;

import com.google.gson.Gson;

import app.hallOfFame.HallOfFameStore;

/**
 * Supplies HallOfFameStore through ProviderFactories. Context and Gson are both fetched again on
 * each get().
 */
public final class ConfigFactory implements ProviderUtils.Factory2<HallOfFameStore> {
    private final ProviderUtils.Provider<Context> contextProvider;
    private final ProviderUtils.Provider<Gson> gsonProvider;

    private ConfigFactory(ProviderUtils.Provider<Context> key, ProviderUtils.Provider<Gson> value) {
        this.contextProvider = key;
        this.gsonProvider = value;
    }

    public static ConfigFactory create(ProviderUtils.Provider<Context> contextProvider, ProviderUtils.Provider<Gson> gsonProvider) {
        return new ConfigFactory(contextProvider, gsonProvider);
    }

    /**
     * Context comes first and Gson second, matching createHallOfFameStore. The types differ, so a
     * swap fails to compile.
     */
    public static HallOfFameStore provideConfig(Context key, Gson value) {
        return ProviderUtils.Preconditions.checkNotNull(ProviderFactories.INSTANCE.createHallOfFameStore(key, value));
    }

    @Override
    public HallOfFameStore get() {
        return provideConfig(this.contextProvider.get(), this.gsonProvider.get());
    }
}
