/*
 * Supplies a CyraZoAssetMapper from CyraZoModule.createAssetMapper, which takes no inputs; both
 * get and provideImage throw on a null result.
 */
package app.cyrazo.factory;

import trading.profit.CyraZoAssetMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageFactory implements Factory<CyraZoAssetMapper> {
  public static CyraZoAssetMapper provideImage() {
    return Preconditions.checkNotNullFromProvides(CyraZoModule.INSTANCE.createAssetMapper());
  }

  @Override
  public CyraZoAssetMapper get() {
    return provideImage();
  }
}
