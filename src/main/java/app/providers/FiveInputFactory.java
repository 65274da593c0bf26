package app.providers;

import accounttype.AccountTypeManager;

/**
 * Builds the TabManager by forwarding five dependencies to
 * AssetsFactory.instance.createTabManager.
 */
public final class FiveInputFactory implements inject.Factory2<tabmanager.TabManager> {

  private final inject.Provider<app.providers.AppScope> firstProvider;
  private final inject.Provider<assets.AssetFinder> secondProvider;
  private final inject.Provider<assetsusecase.AssetsUseCase> thirdProvider;
  private final inject.Provider<assetsmeta.AssetsMetaGroupRepository> fourthProvider;
  private final inject.Provider<AccountTypeManager> fifthProvider;

  /**
   * Private, so instances come only from create. Providers stay unresolved until get().
   */
  private FiveInputFactory(
      inject.Provider<app.providers.AppScope> firstProvider,
      inject.Provider<assets.AssetFinder> secondProvider,
      inject.Provider<assetsusecase.AssetsUseCase> thirdProvider,
      inject.Provider<assetsmeta.AssetsMetaGroupRepository> fourthProvider,
      inject.Provider<AccountTypeManager> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  public static FiveInputFactory create(
      inject.Provider<app.providers.AppScope> firstProvider,
      inject.Provider<assets.AssetFinder> secondProvider,
      inject.Provider<assetsusecase.AssetsUseCase> thirdProvider,
      inject.Provider<assetsmeta.AssetsMetaGroupRepository> fourthProvider,
      inject.Provider<AccountTypeManager> fifthProvider) {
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
    return inject.Wrappers.<tabmanager.TabManager>wrap(
        AssetsFactory.instance.createTabManager(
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
