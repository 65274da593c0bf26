/*
 * Creates a HallOfFameStore from an Android Context and a Gson through
 * ProviderFactories.Companion.provideOlkDataSource. get resolves both providers on each call,
 * context first, and delegates to the static provideConfig, which can also be called directly with
 * concrete values.
 */
package app.providers;

import android.content.Context;

import com.google.gson.Gson;

import app.hallOfFame.HallOfFameStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigFactory implements Factory<HallOfFameStore> {
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    private ConfigFactory(Provider<Context> key, Provider<Gson> value) {
        this.contextProvider = key;
        this.gsonProvider = value;
    }

    public static ConfigFactory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new ConfigFactory(contextProvider, gsonProvider);
    }

    public static HallOfFameStore provideConfig(Context key, Gson value) {
        // Throws NullPointerException if the companion method returns null.
        return Preconditions.checkNotNull(ProviderFactories.Companion.provideOlkDataSource(key, value));
    }

    @Override
    public HallOfFameStore get() {
        // Nothing is cached: each call runs the companion method again.
        return provideConfig(this.contextProvider.get(), this.gsonProvider.get());
    }
}
