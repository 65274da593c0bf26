/*
 * Supplies the ResourcesLocalesLoader by passing an Android Context and a Gson instance to
 * LocalesModule.provideResourcesLocalesLoader. Both providers are captured through create() at
 * construction and are resolved on every get(), which calls the module method again each time.
 */
package app.providers;

import android.content.Context;

import com.google.gson.Gson;
import com.mimenex.trading.modules.locales.ResourcesLocalesLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResourcesLocalesLoaderFactory implements Factory<ResourcesLocalesLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private ResourcesLocalesLoaderFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ResourcesLocalesLoaderFactory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new ResourcesLocalesLoaderFactory(contextProvider, gsonProvider);
  }

  public static ResourcesLocalesLoader provideResourcesLocalesLoader(Context context, Gson gson) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing null
    // on to consumers.
    return Preconditions.checkNotNullFromProvides(LocalesModule.INSTANCE.provideResourcesLocalesLoader(context, gson));
  }

  @Override
  public ResourcesLocalesLoader get() {
    return provideResourcesLocalesLoader(contextProvider.get(), gsonProvider.get());
  }
}
