/*
 * Produces a DrawingToolSync by handing a DrawingToolEditorStore and a DrawingToolsRepository,
 * each taken from its provider, to
 * DrawingToolsModule.INSTANCE.createClosingDrawingToolEditorUseCase. Each get fetches both values
 * again and calls the module anew, and the factory keeps no result.
 */
package app.providers;

import app.drawing.tools2.DrawingToolEditorStore;
import app.drawing.tools2.DrawingToolSync;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DrawingSettingsFactory2 implements Factory<DrawingToolSync> {
  private final Provider<DrawingToolEditorStore> chartProvider;

  private final Provider<DrawingToolsRepository> settingsProvider;

  /**
   * Only create calls this constructor; the providers are kept and stay unread until get.
   */
  private DrawingSettingsFactory2(
      Provider<DrawingToolEditorStore> chartProvider,
      Provider<DrawingToolsRepository> settingsProvider) {
    this.chartProvider = chartProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DrawingToolSync get() {
    return provide(chartProvider.get(), settingsProvider.get());
  }

  public static DrawingSettingsFactory2 create(
      Provider<DrawingToolEditorStore> chartProvider,
      Provider<DrawingToolsRepository> settingsProvider) {
    return new DrawingSettingsFactory2(chartProvider, settingsProvider);
  }

  public static DrawingToolSync provide(
      DrawingToolEditorStore chart, DrawingToolsRepository settings) {
    // Preconditions.checkNotNull throws NullPointerException if the module returns null, so get
    // never yields null.
    return Preconditions.checkNotNull(
        DrawingToolsModule.INSTANCE.createClosingDrawingToolEditorUseCase(chart, settings));
  }
}
