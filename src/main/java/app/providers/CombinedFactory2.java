package app.providers;

import app.assets.AssetsUseCase;
import app.assets.CfdAssetsUseCase;
import app.assets.filter.CfdAssetFilter;
import app.assets.mapping.AssetsMapper;
import app.sorting.AssetSortingItemMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Assembles a CfdAssetsUseCase from four providers. The first to fourth names only mark argument
 * position, matching the order passed to createCfdAssetsUseCase.
 */
public final class CombinedFactory2 implements Factory<CfdAssetsUseCase> {
  private final Provider<AssetsUseCase> firstProvider;

  private final Provider<AssetsMapper> secondProvider;

  private final Provider<AssetSortingItemMapper> thirdProvider;

  private final Provider<CfdAssetFilter> fourthProvider;

  private CombinedFactory2(Provider<AssetsUseCase> firstProvider,
      Provider<AssetsMapper> secondProvider, Provider<AssetSortingItemMapper> thirdProvider,
      Provider<CfdAssetFilter> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public CfdAssetsUseCase get() {
    // All four providers are queried on every call, in argument order from first to fourth.
    return provideCombined(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  /**
   * The private constructor leaves create() as the only way to build this factory.
   */
  public static CombinedFactory2 create(Provider<AssetsUseCase> firstProvider,
      Provider<AssetsMapper> secondProvider, Provider<AssetSortingItemMapper> thirdProvider,
      Provider<CfdAssetFilter> fourthProvider) {
    return new CombinedFactory2(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static CfdAssetsUseCase provideCombined(AssetsUseCase firstArg, AssetsMapper secondArg,
      AssetSortingItemMapper thirdArg, CfdAssetFilter fourthArg) {
    return Preconditions.checkNotNull(AssetsFactory.INSTANCE.createCfdAssetsUseCase(firstArg, secondArg, thirdArg, fourthArg));
  }
}
