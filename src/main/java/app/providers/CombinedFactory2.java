/*
 * Supplies an AssetsRepository that AssetsFactory assembles from four dependencies: a store, an
 * item mapper, a sorting mapper and an enabled-asset filter. create() captures the four providers.
 * Each get() reads every provider once, in that order, and passes the values straight to
 * provideCombined. The factory keeps no built repository between calls.
 */
package app.providers;

import app.assets2.AssetsByToolStore;
import app.assets2.AssetsRepository;
import app.assets.filter.EnabledAssetFilter;
import app.assets.AssetItemMapper;
import app.sorting.AssetSortingItemMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CombinedFactory2 implements Factory<AssetsRepository> {
  private final Provider<AssetsByToolStore> firstProvider;

  private final Provider<AssetItemMapper> secondProvider;

  private final Provider<AssetSortingItemMapper> thirdProvider;

  private final Provider<EnabledAssetFilter> fourthProvider;

  private CombinedFactory2(Provider<AssetsByToolStore> firstProvider,
      Provider<AssetItemMapper> secondProvider, Provider<AssetSortingItemMapper> thirdProvider,
      Provider<EnabledAssetFilter> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public AssetsRepository get() {
    return provideCombined(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static CombinedFactory2 create(Provider<AssetsByToolStore> firstProvider,
      Provider<AssetItemMapper> secondProvider, Provider<AssetSortingItemMapper> thirdProvider,
      Provider<EnabledAssetFilter> fourthProvider) {
    return new CombinedFactory2(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * The four arguments are passed positionally to AssetsFactory, so their order must stay aligned
   * with that call. A null result raises NullPointerException here.
   */
  public static AssetsRepository provideCombined(AssetsByToolStore firstArg, AssetItemMapper secondArg,
      AssetSortingItemMapper thirdArg, EnabledAssetFilter fourthArg) {
    return Preconditions.checkNotNull(AssetsFactory.INSTANCE.createCfdAssetsUseCase(firstArg, secondArg, thirdArg, fourthArg));
  }
}
