package app.providers;

import app.assets2.AssetsByToolStore;
import app.assets2.AssetsInteractor;
import expirations.ExpirationsTracker;
import favorites.FavoriteAssetsRepository;
import filters.BinAssetFilter;
import mapping.AssetsMapper;
import app.sorting.AssetSortingItemMapper;
import app.status.StatusViewModel;
import app.status.TradingAccessGate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for AssetsInteractor backed by eight providers; the interactor itself comes from
 * AssetsFactory.INSTANCE.createBinAssetsUseCase.
 */
public final class AssetsInteractorFactory implements Factory<AssetsInteractor> {
  private final Provider<StatusViewModel> repositoryProvider;

  private final Provider<AssetsByToolStore> marketProvider;

  private final Provider<FavoriteAssetsRepository> accountProvider;

  private final Provider<AssetsMapper> walletProvider;

  private final Provider<AssetSortingItemMapper> assetDataProvider;

  private final Provider<BinAssetFilter> balanceDataProvider;

  private final Provider<ExpirationsTracker> orderTypeProvider;

  private final Provider<TradingAccessGate> sessionProvider;

  private AssetsInteractorFactory(
      Provider<StatusViewModel> repositoryProvider,
      Provider<AssetsByToolStore> marketProvider,
      Provider<FavoriteAssetsRepository> accountProvider,
      Provider<AssetsMapper> walletProvider,
      Provider<AssetSortingItemMapper> assetDataProvider,
      Provider<BinAssetFilter> balanceDataProvider,
      Provider<ExpirationsTracker> orderTypeProvider,
      Provider<TradingAccessGate> sessionProvider) {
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
    // StatusViewModel and sessionProvider supplies TradingAccessGate. Reorder by
    // type only.
    return newInstance(repositoryProvider.get(), marketProvider.get(), accountProvider.get(), walletProvider.get(), assetDataProvider.get(), balanceDataProvider.get(), orderTypeProvider.get(), sessionProvider.get());
  }

  /**
   * The providers are stored as given and read only later in get(), so nothing is resolved at
   * creation time.
   */
  public static AssetsInteractorFactory create(
      Provider<StatusViewModel> repositoryProvider,
      Provider<AssetsByToolStore> marketProvider,
      Provider<FavoriteAssetsRepository> accountProvider,
      Provider<AssetsMapper> walletProvider,
      Provider<AssetSortingItemMapper> assetDataProvider,
      Provider<BinAssetFilter> balanceDataProvider,
      Provider<ExpirationsTracker> orderTypeProvider,
      Provider<TradingAccessGate> sessionProvider) {
    return new AssetsInteractorFactory(repositoryProvider, marketProvider, accountProvider, walletProvider, assetDataProvider, balanceDataProvider, orderTypeProvider, sessionProvider);
  }

  /**
   * Performs the same construction as get(), for callers that already hold every dependency.
   */
  public static AssetsInteractor newInstance(StatusViewModel helpCenterStatusUseCase,
      AssetsByToolStore assetsByToolStore, FavoriteAssetsRepository favoriteAssetsRepository, AssetsMapper assetsMapper,
      AssetSortingItemMapper sortingItemMapper, BinAssetFilter binAssetFilter,
      ExpirationsTracker expirationsTracker, TradingAccessGate statusesAvailabilityUseCase) {
    return Preconditions.checkNotNull(AssetsFactory.INSTANCE.createBinAssetsUseCase(helpCenterStatusUseCase, assetsByToolStore, favoriteAssetsRepository, assetsMapper, sortingItemMapper, binAssetFilter, expirationsTracker, statusesAvailabilityUseCase));
  }
}
