package app.providers;

import app.drawing.tools2.DrawingToolEditorStore;
import app.drawing.tools2.DrawingToolSync;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository;

/**
 * Combines the editor store and the repository into a DrawingToolSync. Both are looked up again on
 * each get().
 */
public final class DrawingSettingsFactory2 implements Providers.Factory2<DrawingToolSync> {
  private final Providers.Provider<DrawingToolEditorStore> chartProvider;

  private final Providers.Provider<DrawingToolsRepository> settingsProvider;

  private DrawingSettingsFactory2(
      Providers.Provider<DrawingToolEditorStore> chartProvider,
      Providers.Provider<DrawingToolsRepository> settingsProvider) {
    this.chartProvider = chartProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DrawingToolSync get() {
    // The store is resolved before the repository, matching argument order.
    return provide(chartProvider.get(), settingsProvider.get());
  }

  public static DrawingSettingsFactory2 create(
      Providers.Provider<DrawingToolEditorStore> chartProvider,
      Providers.Provider<DrawingToolsRepository> settingsProvider) {
    return new DrawingSettingsFactory2(chartProvider, settingsProvider);
  }

  /**
   * Static form for callers with both dependencies at hand. It calls the same module method as
   * get().
   */
  public static DrawingToolSync provide(
      DrawingToolEditorStore chart, DrawingToolsRepository settings) {
    return Providers.Wrappers.checkNotNull(
        DrawingToolsModule.instance.createClosingDrawingToolEditorUseCase(chart, settings));
  }
}
