/*
 * Supplies a DrawingToolItemFactory that DrawingToolsModule builds from a Context, a settings
 * controller and a sync object. create() captures the three providers. Each get() reads them in
 * the order context, controller, sync, then passes the values to provideWithContext.
 */
package app.providers;

import android.content.Context;

import app.drawing.annotations.DrawingToolItemFactory;
import app.drawing.tools2.DrawingToolSettingsController;
import app.drawing.tools2.DrawingToolSync;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DrawingToolItemFactoryProvider implements Factory<DrawingToolItemFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<DrawingToolSettingsController> firstArgProvider;

  private final Provider<DrawingToolSync> secondArgProvider;

  private DrawingToolItemFactoryProvider(Provider<Context> contextProvider,
      Provider<DrawingToolSettingsController> firstArgProvider,
      Provider<DrawingToolSync> secondArgProvider) {
    this.contextProvider = contextProvider;
    this.firstArgProvider = firstArgProvider;
    this.secondArgProvider = secondArgProvider;
  }

  @Override
  public DrawingToolItemFactory get() {
    return provideWithContext(contextProvider.get(), firstArgProvider.get(), secondArgProvider.get());
  }

  public static DrawingToolItemFactoryProvider create(Provider<Context> contextProvider,
      Provider<DrawingToolSettingsController> firstArgProvider,
      Provider<DrawingToolSync> secondArgProvider) {
    return new DrawingToolItemFactoryProvider(contextProvider, firstArgProvider, secondArgProvider);
  }

  /**
   * Static so that code already holding all three dependencies can build the item factory
   * directly. The arguments are positional and must stay aligned with
   * createDrawingToolAnnotationsFactory. A null result raises NullPointerException.
   */
  public static DrawingToolItemFactory provideWithContext(Context context,
      DrawingToolSettingsController firstArg, DrawingToolSync secondArg) {
    return Preconditions.checkNotNull(DrawingToolsModule.INSTANCE.createDrawingToolAnnotationsFactory(context, firstArg, secondArg));
  }
}
