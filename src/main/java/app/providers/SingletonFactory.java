package app.providers;

import app.assets.SelectMode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so one shared factory instance serves every caller.
 */
public final class SingletonFactory implements Factory<SelectMode.AssetSelectModeStore> {
  public static SingletonFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static SelectMode.AssetSelectModeStore provideValue() {
    return Preconditions.checkNotNull(AssetsFactory.instance.createAssetSelectedRepository());
  }

  @Override
  public SelectMode.AssetSelectModeStore get() {
    return provideValue();
  }

  /**
   * The holder class delays building INSTANCE until create first runs, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class SingletonHolder {
    static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
