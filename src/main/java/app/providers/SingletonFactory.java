/*
 * Supplies an AssetSelectModeStore from AssetsFactory, needing no inputs.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.assets.AssetSelectModeStore;

public final class SingletonFactory implements Factory<AssetSelectModeStore> {
  public static SingletonFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static AssetSelectModeStore provideValue() {
    return Preconditions.checkNotNull(AssetsFactory.INSTANCE.createAssetSelectedRepository());
  }

  @Override
  public AssetSelectModeStore get() {
    return provideValue();
  }

  /**
   * The holder defers creating the one shared factory until create first reads INSTANCE, relying
   * on class initialization running once.
   */
  private static final class SingletonHolder {
    static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
