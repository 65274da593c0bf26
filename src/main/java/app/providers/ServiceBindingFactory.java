/*
 * Provides an ImageLoader by calling provideImageLoader on a ProvidersModule instance with a
 * Context taken from a provider.
 */
package app.providers;

import android.content.Context;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.asset.ImageLoader;

public final class ServiceBindingFactory implements Factory<ImageLoader> {

    /**
     * A module object, not a Provider: the same instance is passed to provideService on every
     * get(), while only the Context is resolved per call.
     */
    private final ProvidersModule moduleFactory;
    private final Provider<Context> contextProvider;

    private ServiceBindingFactory(final ProvidersModule moduleFactory, Provider<Context> contextProvider) {
        this.moduleFactory = moduleFactory;
        this.contextProvider = contextProvider;
    }

    public static ServiceBindingFactory create(final ProvidersModule moduleFactory, Provider<Context> contextProvider) {
        return new ServiceBindingFactory(moduleFactory, contextProvider);
    }

    /**
     * The result comes from whichever module instance is passed in; a null ImageLoader throws
     * NullPointerException.
     */
    public static ImageLoader provideService(ProvidersModule module, Context context) {
        return checkNotNull(module.provideImageLoader(context));
    }

    @Override
    public ImageLoader get() {
        return provideService(moduleFactory, contextProvider.get());
    }

}
