/*
 * Creates FavoriteAssetsPrefs for Dagger. Each get() takes a Gson from the stored provider and
 * hands it to AssetsModule, and provide throws NullPointerException when the module returns null.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import com.google.gson.Gson;
import com.mimenex.trading.modules.trading.assets.favorite.FavoriteAssetsPrefs;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoriteAssetsPrefsProvider implements Factory<FavoriteAssetsPrefs> {
  private final Provider<Gson> gsonProvider;

  private FavoriteAssetsPrefsProvider(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static FavoriteAssetsPrefsProvider create(
      Provider<Gson> gsonProvider) {
    return new FavoriteAssetsPrefsProvider(gsonProvider);
  }

  /**
   * Can be called without a factory instance when a Gson is already available.
   */
  public static FavoriteAssetsPrefs provide(Gson gson) {
    return checkNotNull(AssetsModule.INSTANCE.provideFavoriteAssetsPrefs(gson));
  }

  @Override
  public FavoriteAssetsPrefs get() {
    return provide(gsonProvider.get());
  }
}
