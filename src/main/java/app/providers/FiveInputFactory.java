package app.providers;

import accounttype.AccountTypeManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the TabManager by forwarding five dependencies to
 * AssetsFactory.instance.createTabManager.
 */
public final class FiveInputFactory implements Factory<tabmanager.TabManager> {

  private final Provider<app.providers.AppScope> firstProvider;
  private final Provider<assets.AssetFinder> secondProvider;
  private final Provider<assetsusecase.AssetsUseCase> thirdProvider;
  private final Provider<assetsmeta.AssetsMetaGroupRepository> fourthProvider;
  private final Provider<AccountTypeManager> fifthProvider;

  /**
   * Private, so instances come only from create. Providers stay unresolved until get().
   */
  private FiveInputFactory(
      Provider<app.providers.AppScope> firstProvider,
      Provider<assets.AssetFinder> secondProvider,
      Provider<assetsusecase.AssetsUseCase> thirdProvider,
      Provider<assetsmeta.AssetsMetaGroupRepository> fourthProvider,
      Provider<AccountTypeManager> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  public static FiveInputFactory create(
      Provider<app.providers.AppScope> firstProvider,
      Provider<assets.AssetFinder> secondProvider,
      Provider<assetsusecase.AssetsUseCase> thirdProvider,
      Provider<assetsmeta.AssetsMetaGroupRepository> fourthProvider,
      Provider<AccountTypeManager> fifthProvider) {
    return new FiveInputFactory(
        firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  /**
   * Static entry point for callers that already hold the five instances. Argument order matches
   * createTabManager.
   */
  public static tabmanager.TabManager provideInstance(
      app.providers.AppScope appScope,
      assets.AssetFinder assetsFinder,
      assetsusecase.AssetsUseCase assetsProvider,
      assetsmeta.AssetsMetaGroupRepository assetsMetaGroupProvider,
      AccountTypeManager accountTypeManager) {
    return Preconditions.<tabmanager.TabManager>checkNotNullFromProvides(
        AssetsFactory.INSTANCE.createTabManager(
            appScope, assetsFinder, assetsProvider, assetsMetaGroupProvider, accountTypeManager));
  }

  @Override
  public tabmanager.TabManager get() {
    // Resolves each provider on every call, in field order, with no caching in this factory.
    return provideInstance(
        firstProvider.get(),
        secondProvider.get(),
        thirdProvider.get(),
        fourthProvider.get(),
        fifthProvider.get());
  }
}
