/*
 * Produces an AssetsInteractor for Dagger by calling createBinAssetsUseCase on the AssetsFactory
 * singleton INSTANCE with eight dependencies. create wraps eight providers in a private instance.
 * Each get unwraps the providers and passes the values through newInstance, which forwards them to
 * the module and rejects a null result. The parameter order of newInstance sets the order used
 * both in get and in the module call.
 */
package app.providers;

import app.assets2.AssetsByToolStore;
import app.assets2.AssetsInteractor;
import DorlaTor.ExpirationTracker;
import favorite.assets.store.FavoriteAssetStore;
import app.assets.filter.TradableAssetFilter;
import app.assets.AssetItemMapper;
import app.sorting.AssetSortingItemMapper;
import app.status.StatusViewModel;
import app.status.TradingAccessGate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AssetsInteractorFactory implements Factory<AssetsInteractor> {
  private final Provider<StatusViewModel> repositoryProvider;

  private final Provider<AssetsByToolStore> marketProvider;

  /**
   * This supplies the FavoriteAssetStore that newInstance receives as favoriteAssetsRepository.
   */
  private final Provider<FavoriteAssetStore> accountProvider;

  private final Provider<AssetItemMapper> walletProvider;

  /**
   * This supplies the AssetSortingItemMapper that newInstance receives as sortingItemMapper.
   */
  private final Provider<AssetSortingItemMapper> assetDataProvider;

  /**
   * This supplies the TradableAssetFilter that newInstance receives as binAssetFilter.
   */
  private final Provider<TradableAssetFilter> balanceDataProvider;

  /**
   * This supplies the ExpirationTracker that newInstance receives as expirationsTracker.
   */
  private final Provider<ExpirationTracker> orderTypeProvider;

  private final Provider<TradingAccessGate> sessionProvider;

  /**
   * The constructor is private and is reached only through create, which passes the eight
   * providers in this same order; it only stores them.
   */
  private AssetsInteractorFactory(
      Provider<StatusViewModel> repositoryProvider,
      Provider<AssetsByToolStore> marketProvider,
      Provider<FavoriteAssetStore> accountProvider,
      Provider<AssetItemMapper> walletProvider,
      Provider<AssetSortingItemMapper> assetDataProvider,
      Provider<TradableAssetFilter> balanceDataProvider,
      Provider<ExpirationTracker> orderTypeProvider,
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

  public static AssetsInteractorFactory create(
      Provider<StatusViewModel> repositoryProvider,
      Provider<AssetsByToolStore> marketProvider,
      Provider<FavoriteAssetStore> accountProvider,
      Provider<AssetItemMapper> walletProvider,
      Provider<AssetSortingItemMapper> assetDataProvider,
      Provider<TradableAssetFilter> balanceDataProvider,
      Provider<ExpirationTracker> orderTypeProvider,
      Provider<TradingAccessGate> sessionProvider) {
    // Any change to the provider list must be mirrored in the fields, the constructor, get and
    // newInstance, because the positions correspond one-to-one.
    return new AssetsInteractorFactory(repositoryProvider, marketProvider, accountProvider, walletProvider, assetDataProvider, balanceDataProvider, orderTypeProvider, sessionProvider);
  }

  public static AssetsInteractor newInstance(StatusViewModel helpCenterStatusUseCase,
      AssetsByToolStore assetsByToolStore, FavoriteAssetStore favoriteAssetsRepository, AssetItemMapper assetsMapper,
      AssetSortingItemMapper sortingItemMapper, TradableAssetFilter binAssetFilter,
      ExpirationTracker expirationsTracker, TradingAccessGate statusesAvailabilityUseCase) {
    // The values pass to createBinAssetsUseCase unchanged and in parameter order; if it returns
    // null, checkNotNull throws a NullPointerException.
    return Preconditions.checkNotNull(AssetsFactory.INSTANCE.createBinAssetsUseCase(helpCenterStatusUseCase, assetsByToolStore, favoriteAssetsRepository, assetsMapper, sortingItemMapper, binAssetFilter, expirationsTracker, statusesAvailabilityUseCase));
  }
}
