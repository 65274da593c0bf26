/*
 * Supplies a ResourcesConfigLoader that ConfigModule.INSTANCE builds from an Android Context and a
 * Gson instance. create stores the two providers. get resolves both and passes them to the static
 * provideResourcesConfigLoader, which can also be called directly when both dependencies are
 * already at hand.
 */
package app.providers;

import android.content.Context;

import com.google.gson.Gson;
import com.mimenex.trading.modules.config.ResourcesConfigLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResourcesConfigLoaderFactory implements Factory<ResourcesConfigLoader> {
    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    private ResourcesConfigLoaderFactory(Provider<Context> contextProvider,
                                     Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ResourcesConfigLoaderFactory create(Provider<Context> contextProvider,
                                                  Provider<Gson> gsonProvider) {
        return new ResourcesConfigLoaderFactory(contextProvider, gsonProvider);
    }

    public static ResourcesConfigLoader provideResourcesConfigLoader(Context
                                                                             context, Gson gson) {
        // checkNotNullFromProvides turns a null from the module into an exception instead of
        // returning it.
        return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.provideResourcesConfigLoader(context, gson));
    }

    @Override public ResourcesConfigLoader get() {
        // Both providers are queried on every call.
        return provideResourcesConfigLoader(contextProvider.get(),
                gsonProvider.get());
    }
}
