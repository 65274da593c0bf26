package app.providers;

import app.drawing.tools2.DrawingToolEditorStore;
import app.drawing.tools2.DrawingToolSelection;
import inject.Factory2;
import inject.Preconditions;
import inject.Provider;

public final class ProxyTypeFactory implements Factory2<DrawingToolSelection> {
  private final Provider<DrawingToolEditorStore> provider;

  private ProxyTypeFactory(Provider<DrawingToolEditorStore> provider) {
    this.provider = provider;
  }

  public static ProxyTypeFactory create(Provider<DrawingToolEditorStore> provider) {
    return new ProxyTypeFactory(provider);
  }

  /**
   * Usable without a factory instance when the caller already holds the store. get() also goes
   * through here, so both paths build the selection the same way.
   */
  public static DrawingToolSelection provideType(DrawingToolEditorStore drawingToolsManager) {
    return Preconditions.checkNotNull(DrawingToolsModule.instance.createDrawingToolEditorEnabledUseCase(drawingToolsManager));
  }

  @Override
  public DrawingToolSelection get() {
    return provideType(provider.get());
  }
}
