package app.providers;

import app.assets2.AssetsByToolStore;
import app.assets2.AssetsInteractor;
import expirations.ExpirationsTracker;
import favorites.FavoriteAssetsRepository;
import filters.BinAssetFilter;
import mapping.AssetsMapper;
import sorting.AssetSortingItemMapper;
import app.providers.HelpCenterStatusUseCase;
import app.providers.StatusesAvailabilityUseCase;

/**
 * Factory for AssetsInteractor backed by eight providers; the interactor itself comes from
 * AssetsFactory.INSTANCE.createBinAssetsUseCase.
 */
public final class AssetsInteractorFactory implements inject.Factory2<AssetsInteractor> {
  private final inject.Provider<HelpCenterStatusUseCase> repositoryProvider;

  private final inject.Provider<AssetsByToolStore> marketProvider;

  private final inject.Provider<FavoriteAssetsRepository> accountProvider;

  private final inject.Provider<AssetsMapper> walletProvider;

  private final inject.Provider<AssetSortingItemMapper> assetDataProvider;

  private final inject.Provider<BinAssetFilter> balanceDataProvider;

  private final inject.Provider<ExpirationsTracker> orderTypeProvider;

  private final inject.Provider<StatusesAvailabilityUseCase> sessionProvider;

  private AssetsInteractorFactory(
      inject.Provider<HelpCenterStatusUseCase> repositoryProvider,
      inject.Provider<AssetsByToolStore> marketProvider,
      inject.Provider<FavoriteAssetsRepository> accountProvider,
      inject.Provider<AssetsMapper> walletProvider,
      inject.Provider<AssetSortingItemMapper> assetDataProvider,
      inject.Provider<BinAssetFilter> balanceDataProvider,
      inject.Provider<ExpirationsTracker> orderTypeProvider,
      inject.Provider<StatusesAvailabilityUseCase> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.marketProvider = marketProvider;
    this.accountProvider = accountProvider;
    this.walletProvider = walletProvider;
    this.assetDataProvider = assetDataProvider;
    this.balanceDataProvider = balanceDataProvider;
    this.orderTypeProvider = orderTypeProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AssetsInteractor get() {
    // All eight providers are read on each call, in the exact parameter order of newInstance.
    // Field names do not describe the held types: repositoryProvider supplies
    // HelpCenterStatusUseCase and sessionProvider supplies StatusesAvailabilityUseCase. Reorder by
    // type only.
    return newInstance(repositoryProvider.get(), marketProvider.get(), accountProvider.get(), walletProvider.get(), assetDataProvider.get(), balanceDataProvider.get(), orderTypeProvider.get(), sessionProvider.get());
  }

  /**
   * The providers are stored as given and read only later in get(), so nothing is resolved at
   * creation time.
   */
  public static AssetsInteractorFactory create(
      inject.Provider<HelpCenterStatusUseCase> repositoryProvider,
      inject.Provider<AssetsByToolStore> marketProvider,
      inject.Provider<FavoriteAssetsRepository> accountProvider,
      inject.Provider<AssetsMapper> walletProvider,
      inject.Provider<AssetSortingItemMapper> assetDataProvider,
      inject.Provider<BinAssetFilter> balanceDataProvider,
      inject.Provider<ExpirationsTracker> orderTypeProvider,
      inject.Provider<StatusesAvailabilityUseCase> sessionProvider) {
    return new AssetsInteractorFactory(repositoryProvider, marketProvider, accountProvider, walletProvider, assetDataProvider, balanceDataProvider, orderTypeProvider, sessionProvider);
  }

  /**
   * Performs the same construction as get(), for callers that already hold every dependency.
   */
  public static AssetsInteractor newInstance(HelpCenterStatusUseCase helpCenterStatusUseCase,
      AssetsByToolStore assetsByToolStore, FavoriteAssetsRepository favoriteAssetsRepository, AssetsMapper assetsMapper,
      AssetSortingItemMapper sortingItemMapper, BinAssetFilter binAssetFilter,
      ExpirationsTracker expirationsTracker, StatusesAvailabilityUseCase statusesAvailabilityUseCase) {
    return inject.Wrappers.checkNotNull(AssetsFactory.INSTANCE.createBinAssetsUseCase(helpCenterStatusUseCase, assetsByToolStore, favoriteAssetsRepository, assetsMapper, sortingItemMapper, binAssetFilter, expirationsTracker, statusesAvailabilityUseCase));
  }
}
