/*
 * Builds a TabManager for dependency injection by holding five providers, pulling one value from
 * each on every get() call, and passing them in order to AssetsFactory.INSTANCE.createTabManager.
 * The constructor is private, so create() is the only way to build the factory. provideInstance()
 * is static, so code that already holds the five values can skip the providers.
 */
package app.providers;

import RenbeTo.AccountManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class FiveInputFactory implements Factory<app.auth.popup.TabManager> {

  /**
   * The fields hold providers rather than values, so each dependency is resolved only when get()
   * runs.
   */
  private final Provider<CoroutineScope> firstProvider;
  private final Provider<app.trading.assets.AssetResolver> secondProvider;
  private final Provider<app.assets2.AssetsByToolStore> thirdProvider;
  private final Provider<assets.tabs.TradingToolsManager> fourthProvider;
  private final Provider<AccountManager> fifthProvider;

  private FiveInputFactory(
      Provider<CoroutineScope> firstProvider,
      Provider<app.trading.assets.AssetResolver> secondProvider,
      Provider<app.assets2.AssetsByToolStore> thirdProvider,
      Provider<assets.tabs.TradingToolsManager> fourthProvider,
      Provider<AccountManager> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  public static FiveInputFactory create(
      Provider<CoroutineScope> firstProvider,
      Provider<app.trading.assets.AssetResolver> secondProvider,
      Provider<app.assets2.AssetsByToolStore> thirdProvider,
      Provider<assets.tabs.TradingToolsManager> fourthProvider,
      Provider<AccountManager> fifthProvider) {
    return new FiveInputFactory(
        firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  public static app.auth.popup.TabManager provideInstance(
      CoroutineScope appScope,
      app.trading.assets.AssetResolver assetsFinder,
      app.assets2.AssetsByToolStore assetsProvider,
      assets.tabs.TradingToolsManager assetsMetaGroupProvider,
      AccountManager accountTypeManager) {
    // checkNotNullFromProvides throws a NullPointerException if createTabManager returns null, so
    // a consumer never receives a null TabManager.
    return Preconditions.<app.auth.popup.TabManager>checkNotNullFromProvides(
        AssetsFactory.INSTANCE.createTabManager(
            appScope, assetsFinder, assetsProvider, assetsMetaGroupProvider, accountTypeManager));
  }

  @Override
  public app.auth.popup.TabManager get() {
    // Java evaluates arguments left to right, so the providers are queried first through fifth in
    // that order. Nothing is cached here, so each call repeats all five lookups.
    return provideInstance(
        firstProvider.get(),
        secondProvider.get(),
        thirdProvider.get(),
        fourthProvider.get(),
        fifthProvider.get());
  }
}
