/*
 * Supplies a ConnectionErrorPanelStateMapper from AssetTabItem.INSTANCE.provideDealsCallbacks,
 * which needs no inputs, so the factory holds no providers and is shared.
 */
package app.di6;

import app.connection.panel.ConnectionErrorPanelStateMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleFactory implements Factory<ConnectionErrorPanelStateMapper> {
  public static ModuleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConnectionErrorPanelStateMapper provideModule() {
    return Preconditions.checkNotNull(AssetTabItem.INSTANCE.provideDealsCallbacks());
  }

  @Override
  public ConnectionErrorPanelStateMapper get() {
    return provideModule();
  }

  /**
   * Builds the shared factory only when create first touches INSTANCE; JVM class initialisation
   * makes that happen once.
   */
  private static final class InstanceHolder {
    static final ModuleFactory INSTANCE = new ModuleFactory();
  }
}
