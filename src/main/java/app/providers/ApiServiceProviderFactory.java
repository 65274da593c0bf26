package app.providers;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceProviderFactory implements Factory<api.ApiService> {
    private final Provider<Gson> gsonProvider;

    private ApiServiceProviderFactory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static ApiServiceProviderFactory create(Provider<Gson> gsonProvider) {
        return new ApiServiceProviderFactory(gsonProvider);
    }

    /**
     * Gson goes straight to DataModule.instance.provideApiService. The factory itself holds only
     * the provider, never a Gson value.
     */
    public static api.ApiService provide(Gson gson) {
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideApiService(gson));
    }

    @Override
    public api.ApiService get() {
        return provide(gsonProvider.get());
    }
}
