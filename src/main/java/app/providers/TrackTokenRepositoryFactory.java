/*
 * Builds a TrackTokenRepository from a Gson instance, an InstallTracker and InstallPreferences via
 * TrackingModule.INSTANCE, the same module CompositeFactory uses for the token updater. Each input
 * comes from its own provider and is resolved only when get runs.
 */
package app.providers;

import com.google.gson.Gson;
import com.mimenex.trading.helpers.campaign.tracking.TrackTokenRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.install.InstallPreferences;
import tracking.InstallTracker;

public final class TrackTokenRepositoryFactory implements Factory<TrackTokenRepository> {
    private final Provider<InstallPreferences> cacheProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<InstallTracker> tokenSourceProvider;

    /**
     * The constructor maps positions onto differently named fields: the second provider becomes
     * tokenSourceProvider and the third cacheProvider, so the create and provide order is Gson,
     * tracker, preferences.
     */
    private TrackTokenRepositoryFactory(Provider<Gson> provider, Provider<InstallTracker> provider2, Provider<InstallPreferences> provider3) {
        this.gsonProvider = provider;
        this.tokenSourceProvider = provider2;
        this.cacheProvider = provider3;
    }

    public static TrackTokenRepositoryFactory create(Provider<Gson> provider, Provider<InstallTracker> provider2, Provider<InstallPreferences> provider3) {
        return new TrackTokenRepositoryFactory(provider, provider2, provider3);
    }

    public static TrackTokenRepository provide(Gson gson, InstallTracker trackTokenLoader, InstallPreferences installPrefs) {
        return Preconditions.checkNotNull(TrackingModule.INSTANCE.provideTrackTokenRepository(gson, trackTokenLoader, installPrefs));
    }

    @Override
    public TrackTokenRepository get() {
        // Providers are queried in Gson, tracker, preferences order on each call; a null
        // repository from the module makes checkNotNull throw.
        return provide(this.gsonProvider.get(), this.tokenSourceProvider.get(), this.cacheProvider.get());
    }
}
