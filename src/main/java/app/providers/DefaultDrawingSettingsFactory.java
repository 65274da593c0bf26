/*
 * Hands out DrawingSettingsMapper instances from DrawingSettingsFactory3's singleton. The factory
 * needs no inputs, so one shared instance serves every create() call.
 */
package app.providers;

import com.mimenex.trading.modules.trading.drawing.settings.DrawingSettingsMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultDrawingSettingsFactory implements Factory<DrawingSettingsMapper> {
  public static DefaultDrawingSettingsFactory create() {
    return InstanceHolder.instance;
  }

  public static DrawingSettingsMapper provideSettings() {
    return Preconditions.checkNotNull(
        DrawingSettingsFactory3.INSTANCE.createDrawingToolsMapper()
    );
  }

  @Override
  public DrawingSettingsMapper get() {
    return provideSettings();
  }

  /**
   * The shared factory is built the first time create() touches this holder class, and class
   * initialisation makes that happen once.
   */
  private static final class InstanceHolder {
    static final DefaultDrawingSettingsFactory instance = new DefaultDrawingSettingsFactory();
  }
}
