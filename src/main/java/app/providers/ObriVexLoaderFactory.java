/*
 * Builds an ObriVexLoader for Dagger: get() fetches ApiServices from the injected provider and
 * passes it to the HallOfFameFactory singleton, keeping nothing between calls.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.ApiServices;
import app.obrivex.ObriVexLoader;

public final class ObriVexLoaderFactory implements Factory<ObriVexLoader> {
    private final Provider<ApiServices> provider;

    private ObriVexLoaderFactory(Provider<ApiServices> provider) {
        this.provider = provider;
    }

    public static ObriVexLoaderFactory create(Provider<ApiServices> provider) {
        return new ObriVexLoaderFactory(provider);
    }

    public static ObriVexLoader provideInstance(ApiServices apiServiceProvider) {
        // A null from the factory method fails here with a NullPointerException rather than
        // reaching the caller.
        return Preconditions.checkNotNull(HallOfFameFactory.INSTANCE.createObriVexLoader(apiServiceProvider));
    }

    @Override
    public ObriVexLoader get() {
        return provideInstance(this.provider.get());
    }
}
