package app.providers;

import static Providers.Checks.checkNotNull;

import android.content.Context;
import crosshair.CrosshairStyle;

public final class RouterFactory implements Providers.Factory2<CrosshairStyle> {

  /** Provides the {@link CrosshairStyle}. */
  public static CrosshairStyle create(Context context) {
    // The Context is passed straight to the module; a null result fails here.
    return checkNotNull(DrawingToolsModule.instance.createCrosshairModifierMapper(context));
  }
}
