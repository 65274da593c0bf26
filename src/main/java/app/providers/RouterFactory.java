/*
 * Static-only helper that turns an Android Context into a CrosshairModifierMapper via
 * DrawingToolsModule, rejecting a null result with NullPointerException.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import crosshair.CrosshairModifierMapper;

public final class RouterFactory {

  /** Provides the {@link CrosshairStyle}. */
  public static CrosshairModifierMapper create(Context context) {
    return checkNotNull(DrawingToolsModule.INSTANCE.createCrosshairModifierMapper(context));
  }
}
