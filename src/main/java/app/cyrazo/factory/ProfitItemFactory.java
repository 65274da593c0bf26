/*
 * Supplies a NeedActivateManager built by CyraZoRepositoryFactory.createCyraZoRepository, where
 * most factories here call CyraZoModule instead. An instance holds providers for an
 * ActivationStatusFetcher, CyraZoPreferences and a ShownAssetsRepository. get reads all three and
 * passes them to the static provideProfitItem, which rejects a null result. Each get call repeats
 * the whole build, because no result is stored.
 */
package app.cyrazo.factory;

import com.mimenex.trading.modules.cyraZo.ActivationStatusFetcher;
import com.mimenex.trading.modules.cyraZo.CyraZoPreferences;
import com.mimenex.trading.modules.cyraZo.NeedActivateManager;
import com.mimenex.trading.modules.cyraZo.ShownAssetsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfitItemFactory implements Factory<NeedActivateManager> {
  /**
   * Named accountProvider, but it supplies the ActivationStatusFetcher that becomes the first
   * argument to the repository builder.
   */
  private final Provider<ActivationStatusFetcher> accountProvider;

  private final Provider<CyraZoPreferences> preferencesProvider;

  private final Provider<ShownAssetsRepository> shownAssetsProvider;

  private ProfitItemFactory(Provider<ActivationStatusFetcher> accountProvider,
      Provider<CyraZoPreferences> preferencesProvider,
      Provider<ShownAssetsRepository> shownAssetsProvider) {
    this.accountProvider = accountProvider;
    this.preferencesProvider = preferencesProvider;
    this.shownAssetsProvider = shownAssetsProvider;
  }

  public static ProfitItemFactory create(Provider<ActivationStatusFetcher> accountProvider,
      Provider<CyraZoPreferences> preferencesProvider,
      Provider<ShownAssetsRepository> shownAssetsProvider) {
    return new ProfitItemFactory(accountProvider, preferencesProvider, shownAssetsProvider);
  }

  public static NeedActivateManager provideProfitItem(ActivationStatusFetcher account,
      CyraZoPreferences preferences, ShownAssetsRepository shownAssets) {
    // A null from the repository builder makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(CyraZoRepositoryFactory.INSTANCE.createCyraZoRepository(account, preferences, shownAssets));
  }

  @Override
  public NeedActivateManager get() {
    return provideProfitItem(accountProvider.get(), preferencesProvider.get(), shownAssetsProvider.get());
  }
}
