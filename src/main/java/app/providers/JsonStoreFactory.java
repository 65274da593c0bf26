/*
 * Creates a ProfileCache from a Context and a Gson by calling provideQjubRepository on the
 * companion object of ProviderFactories, with both inputs resolved from providers on each get().
 */
package app.providers;

import android.content.Context;

import app.profile.menu.ProfileCache;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class JsonStoreFactory implements Factory<ProfileCache> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private JsonStoreFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static JsonStoreFactory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new JsonStoreFactory(contextProvider, gsonProvider);
  }

  /**
   * The static entry point does the real work, so get() and direct callers share one path. A null
   * from the companion call throws NullPointerException.
   */
  public static ProfileCache provideStore(Context context, Gson gson) {
    return Preconditions.checkNotNull(
        ProviderFactories.Companion.provideQjubRepository(context, gson)
    );
  }

  @Override
  public ProfileCache get() {
    return provideStore(contextProvider.get(), gsonProvider.get());
  }
}
