package app.providers;

import app.auth.popup.AuthCallbacks;
import app.drawing.annotations.DrawingToolChangeTracker;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository;

/**
 * Pairs the asset selector with the drawing tools repository through DrawingToolsModule. Both
 * providers are read on every get call, and nothing is cached.
 */
public final class DrawingSettingsFactory5 implements ProviderUtils.Factory2<DrawingToolChangeTracker> {

  private final ProviderUtils.Provider<AuthCallbacks.AssetSelector> assetSelectorProvider;
  private final ProviderUtils.Provider<DrawingToolsRepository> drawingToolsRepositoryProvider;

  private DrawingSettingsFactory5(
      ProviderUtils.Provider<AuthCallbacks.AssetSelector> assetSelectorProvider,
      ProviderUtils.Provider<DrawingToolsRepository> drawingToolsRepositoryProvider) {
    this.assetSelectorProvider = assetSelectorProvider;
    this.drawingToolsRepositoryProvider = drawingToolsRepositoryProvider;
  }

  @Override
  public DrawingToolChangeTracker get() {
    return newInstance(assetSelectorProvider.get(), drawingToolsRepositoryProvider.get());
  }

  public static DrawingSettingsFactory5 create(
      ProviderUtils.Provider<AuthCallbacks.AssetSelector> assetSelectorProvider,
      ProviderUtils.Provider<DrawingToolsRepository> drawingToolsRepositoryProvider) {
    return new DrawingSettingsFactory5(assetSelectorProvider, drawingToolsRepositoryProvider);
  }

  /**
   * Static path used by get. The selector must come first to match
   * createCurrentAssetDrawingToolsRepository, and the repository is passed on unchanged.
   */
  public static DrawingToolChangeTracker newInstance(AuthCallbacks.AssetSelector assetSelector,
      DrawingToolsRepository drawingToolsRepository) {
    return ProviderUtils.Preconditions.checkNotNull(DrawingToolsModule.INSTANCE.createCurrentAssetDrawingToolsRepository(assetSelector, drawingToolsRepository));
  }
}
