/*
 * Dagger factory that turns a FavoriteAssetsPrefs into a FavoriteAssetStore via
 * AssetsFactory.createFavoriteAssetsRepository, fetching the prefs from its provider each time get
 * is called.
 */
package app.providers;

import com.mimenex.trading.modules.trading.assets.favorite.FavoriteAssetsPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import favorite.assets.store.FavoriteAssetStore;

public final class FavoritePrefsProvider implements Factory<FavoriteAssetStore> {
  private final Provider<FavoriteAssetsPrefs> prefsProvider;

  private FavoritePrefsProvider(Provider<FavoriteAssetsPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FavoriteAssetStore get() {
    return provideFavorites(prefsProvider.get());
  }

  public static FavoritePrefsProvider create(
      Provider<FavoriteAssetsPrefs> prefsProvider) {
    return new FavoritePrefsProvider(prefsProvider);
  }

  /**
   * Static entry point usable without a factory instance; it throws NullPointerException if the
   * repository factory returns null.
   */
  public static FavoriteAssetStore provideFavorites(FavoriteAssetsPrefs prefs) {
    return Preconditions.checkNotNullFromProvides(AssetsFactory.INSTANCE.createFavoriteAssetsRepository(prefs));
  }
}
