/*
 * Dagger factory that produces a SelectedToolTracker from a DrawingToolEditorStore; create() wraps
 * the store's provider, and get() resolves it and delegates to
 * DrawingToolsModule.INSTANCE.createDrawingToolEditorEnabledUseCase.
 */
package app.providers;

import app.drawing.tools2.DrawingToolEditorStore;
import app.drawing.tools2.SelectedToolTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProxyTypeFactory implements Factory<SelectedToolTracker> {
  private final Provider<DrawingToolEditorStore> provider;

  private ProxyTypeFactory(Provider<DrawingToolEditorStore> provider) {
    this.provider = provider;
  }

  public static ProxyTypeFactory create(Provider<DrawingToolEditorStore> provider) {
    return new ProxyTypeFactory(provider);
  }

  /**
   * Being static, this can be called with an already resolved store without building a factory; it
   * throws if the module returns null.
   */
  public static SelectedToolTracker provideType(DrawingToolEditorStore drawingToolsManager) {
    return Preconditions.checkNotNull(DrawingToolsModule.INSTANCE.createDrawingToolEditorEnabledUseCase(drawingToolsManager));
  }

  @Override
  public SelectedToolTracker get() {
    return provideType(provider.get());
  }
}
