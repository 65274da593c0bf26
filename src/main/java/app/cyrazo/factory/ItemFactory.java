/*
 * Supplies an AssetBannerMapper by passing a CountdownFormatter to
 * CyraZoModule.createTimerFormatterConfig. An instance wraps one formatter provider, and each get
 * call fetches a formatter from it and runs the static provide method. No mapper is kept between
 * calls.
 */
package app.cyrazo.factory;

import cyrazo.banner.AssetBannerMapper;
import app.datetime.CountdownFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ItemFactory implements Factory<AssetBannerMapper> {
  private final Provider<CountdownFormatter> countdownFormatterProvider;

  private ItemFactory(Provider<CountdownFormatter> countdownFormatterProvider) {
    this.countdownFormatterProvider = countdownFormatterProvider;
  }

  public static ItemFactory create(Provider<CountdownFormatter> countdownFormatterProvider) {
    return new ItemFactory(countdownFormatterProvider);
  }

  public static AssetBannerMapper provideAssetBannerMapper(CountdownFormatter countdownFormatter) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CyraZoModule.INSTANCE.createTimerFormatterConfig(countdownFormatter));
  }

  @Override
  public AssetBannerMapper get() {
    return provideAssetBannerMapper(countdownFormatterProvider.get());
  }
}
