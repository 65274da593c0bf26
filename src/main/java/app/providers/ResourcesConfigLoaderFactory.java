package app.providers;

import android.content.Context;

import com.google.gson.Gson;
import com.mimenex.trading.modules.config.ResourcesConfigLoader;

/**
 * Supplies a ResourcesConfigLoader from a Context and Gson resolved on each get(). This class
 * keeps no loader between calls.
 */
public final class ResourcesConfigLoaderFactory implements Providers.Factory2<ResourcesConfigLoader> {
    private final Providers.Provider<Context> contextProvider;

    private final Providers.Provider<Gson> gsonProvider;

    private ResourcesConfigLoaderFactory(Providers.Provider<Context> contextProvider,
                                     Providers.Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ResourcesConfigLoaderFactory create(Providers.Provider<Context> contextProvider,
                                                  Providers.Provider<Gson> gsonProvider) {
        return new ResourcesConfigLoaderFactory(contextProvider, gsonProvider);
    }

    /**
     * The static form lets callers that already hold both dependencies build the loader without
     * providers. The module result still goes through Providers.Wrappers.wrap.
     */
    public static ResourcesConfigLoader provideResourcesConfigLoader(Context
                                                                             context, Gson gson) {
        return Providers.Wrappers.wrap(ConfigModule.instance.provideResourcesConfigLoader(context, gson));
    }

    @Override public ResourcesConfigLoader get() {
        return provideResourcesConfigLoader(contextProvider.get(),
                gsonProvider.get());
    }
}
