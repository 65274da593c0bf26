/*
 * Provides DrawingToolsPollers from the module's provideTradingCallbacks through one shared,
 * stateless factory instance.
 */
package app.di6;

import app.drawingtools.DrawingToolsPollers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedInstanceFactory implements Factory<DrawingToolsPollers> {
  @Override
  public DrawingToolsPollers get() {
    return proxyProvide();
  }

  public static SharedInstanceFactory create() {
    // Returns the same factory on every call; the holder class is initialised on first use, so the
    // instance is created lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static DrawingToolsPollers proxyProvide() {
    return Preconditions.checkNotNullFromProvides(AssetTabItem.INSTANCE.provideTradingCallbacks());
  }

  private static final class InstanceHolder {
    static final SharedInstanceFactory INSTANCE = new SharedInstanceFactory();
  }
}
