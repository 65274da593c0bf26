package app.providers;

import com.google.gson.Gson;

public final class ApiServiceProviderFactory implements Providers.Factory2<api.ApiService> {
    private final Providers.Provider<Gson> gsonProvider;

    private ApiServiceProviderFactory(Providers.Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static ApiServiceProviderFactory create(Providers.Provider<Gson> gsonProvider) {
        return new ApiServiceProviderFactory(gsonProvider);
    }

    /**
     * Gson goes straight to DataModule.instance.provideApiService. The factory itself holds only
     * the provider, never a Gson value.
     */
    public static api.ApiService provide(Gson gson) {
        return Providers.Wrappers.of(DataModule.instance.provideApiService(gson));
    }

    @Override
    public api.ApiService get() {
        return provide(gsonProvider.get());
    }
}
