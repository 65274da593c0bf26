/*
 * Builds a ResourcesAuthConfigLoader for dependency injection. get() pulls a Context and a Gson
 * from their providers and hands both to ConfigModule. The null check turns a null result into an
 * immediate NullPointerException, so a null is never injected.
 */
package app.providers;

import android.content.Context;

import com.google.gson.Gson;
import com.mimenex.trading.modules.config.ResourcesAuthConfigLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthConfigLoaderFactory implements Factory<ResourcesAuthConfigLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private AuthConfigLoaderFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ResourcesAuthConfigLoader get() {
    return provideAuthConfigLoader(contextProvider.get(), gsonProvider.get());
  }

  public static AuthConfigLoaderFactory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new AuthConfigLoaderFactory(contextProvider, gsonProvider);
  }

  /**
   * Static so that callers already holding the Context and Gson can build the loader without
   * creating a factory instance.
   */
  public static ResourcesAuthConfigLoader provideAuthConfigLoader(Context context, Gson gson) {
    return Preconditions.checkNotNull(ConfigModule.INSTANCE.provideResourcesAuthConfigLoader(context, gson));
  }
}
