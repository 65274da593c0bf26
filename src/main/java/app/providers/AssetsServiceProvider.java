/*
 * Supplies AssetItemMapper instances to Dagger. The factory holds five providers, and each get()
 * call takes one value from each of them and passes the values, in constructor order, to the
 * static provide method. provide hands construction to AssetsFactory and turns a null result into
 * a NullPointerException, so callers never receive null from it. The static provide can also be
 * called directly when the five dependencies are already at hand.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import app.assets.AssetItemMapper;
import app.asset.ImageLoader;
import app.status.StatusResources;
import app.auth.popup.TabManager;
import app.assets2.AssetEligibilityChecker;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssetsServiceProvider implements Factory<AssetItemMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<TabManager> tabManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AssetEligibilityChecker> assetsEnabledProvider;

  private final Provider<StatusResources> statusMapperProvider;

  /**
   * Private, so instances come only from create. The five providers are stored as given and are
   * not read until get() runs.
   */
  private AssetsServiceProvider(Provider<Context> contextProvider,
                                Provider<TabManager> tabManagerProvider, Provider<ImageLoader> imageLoaderProvider,
                                Provider<AssetEligibilityChecker> assetsEnabledProvider, Provider<StatusResources> statusMapperProvider) {
    this.contextProvider = contextProvider;
    this.tabManagerProvider = tabManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.assetsEnabledProvider = assetsEnabledProvider;
    this.statusMapperProvider = statusMapperProvider;
  }

  public static AssetsServiceProvider create(
      Provider<Context> contextProvider,
      Provider<TabManager> tabManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AssetEligibilityChecker> assetsEnabledProvider,
      Provider<StatusResources> statusMapperProvider) {
    return new AssetsServiceProvider(
        contextProvider, tabManagerProvider, imageLoaderProvider, assetsEnabledProvider, statusMapperProvider);
  }

  /**
   * Parameter names such as rateProvider and statusService differ from their types. Position alone
   * decides which argument AssetsFactory receives.
   */
  public static AssetItemMapper provide(
      Context context,
      TabManager tabManager,
      ImageLoader iconLoader,
      AssetEligibilityChecker rateProvider,
      StatusResources statusService) {
    return checkNotNull(
        AssetsFactory.INSTANCE
            .createAssetsMapper(
                context, tabManager, iconLoader, rateProvider, statusService));
  }

  @Override
  public AssetItemMapper get() {
    // Reads every provider again and calls provide again on each call, so nothing in this class
    // caches the mapper.
    return provide(
        contextProvider.get(),
        tabManagerProvider.get(),
        imageLoaderProvider.get(),
        assetsEnabledProvider.get(),
        statusMapperProvider.get());
  }
}
