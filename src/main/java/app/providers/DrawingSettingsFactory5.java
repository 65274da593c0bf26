/*
 * Supplies a DrawingToolChangeTracker on request by pulling a TabManager and a
 * DrawingToolsRepository from their providers and passing them to DrawingToolsModule. Build the
 * factory with create, then call get whenever a tracker is needed; newInstance serves callers that
 * already hold both inputs.
 */
package app.providers;

import app.drawing.annotations.DrawingToolChangeTracker;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.auth.popup.TabManager;

public final class DrawingSettingsFactory5 implements Factory<DrawingToolChangeTracker> {

  private final Provider<TabManager> assetSelectorProvider;
  private final Provider<DrawingToolsRepository> drawingToolsRepositoryProvider;

  private DrawingSettingsFactory5(
      Provider<TabManager> assetSelectorProvider,
      Provider<DrawingToolsRepository> drawingToolsRepositoryProvider) {
    this.assetSelectorProvider = assetSelectorProvider;
    this.drawingToolsRepositoryProvider = drawingToolsRepositoryProvider;
  }

  /**
   * Reads both providers on every call, so each get yields whatever the module returns for the
   * current inputs; nothing is cached in this class.
   */
  @Override
  public DrawingToolChangeTracker get() {
    return newInstance(assetSelectorProvider.get(), drawingToolsRepositoryProvider.get());
  }

  public static DrawingSettingsFactory5 create(
      Provider<TabManager> assetSelectorProvider,
      Provider<DrawingToolsRepository> drawingToolsRepositoryProvider) {
    return new DrawingSettingsFactory5(assetSelectorProvider, drawingToolsRepositoryProvider);
  }

  public static DrawingToolChangeTracker newInstance(TabManager assetSelector,
      DrawingToolsRepository drawingToolsRepository) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(DrawingToolsModule.INSTANCE.createCurrentAssetDrawingToolsRepository(assetSelector, drawingToolsRepository));
  }
}
