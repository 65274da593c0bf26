package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import crosshair.CrosshairStyle;
import dagger.internal.Factory;

public final class RouterFactory implements Factory<CrosshairStyle> {

  /** Provides the {@link CrosshairStyle}. */
  public static CrosshairStyle create(Context context) {
    // The Context is passed straight to the module; a null result fails here.
    return checkNotNull(DrawingToolsModule.instance.createCrosshairModifierMapper(context));
  }
}
