package app.providers;

import android.content.Context;

import app.profile.menu.ProfileCache;

import com.google.gson.Gson;

public final class JsonStoreFactory implements ProviderUtils.Factory2<ProfileCache> {
  private final ProviderUtils.Provider<Context> contextProvider;

  private final ProviderUtils.Provider<Gson> gsonProvider;

  private JsonStoreFactory(ProviderUtils.Provider<Context> contextProvider,
      ProviderUtils.Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static JsonStoreFactory create(ProviderUtils.Provider<Context> contextProvider,
      ProviderUtils.Provider<Gson> gsonProvider) {
    return new JsonStoreFactory(contextProvider, gsonProvider);
  }

  /**
   * Static entry point for callers that already hold both values; get() goes through it too.
   */
  public static ProfileCache provideStore(Context context, Gson gson) {
    return ProviderUtils.Preconditions.checkNotNull(
        ProviderFactories.INSTANCE.createProfileCache(context, gson)
    );
  }

  @Override
  public ProfileCache get() {
    // Java evaluates arguments left to right, so the context provider is always queried before the
    // Gson provider.
    return provideStore(contextProvider.get(), gsonProvider.get());
  }
}
