package app.cyrazo.factory;

import di.Factory2;
import di.Preconditions;
import trading.profit.CyraZoAssetMapper;

/**
 * Holds no state; each get() delegates to createAssetMapper on the module and keeps nothing.
 */
public final class ImageFactory implements Factory2<CyraZoAssetMapper> {
  public static CyraZoAssetMapper provideImage() {
    return Preconditions.checkNotNullFromProvides(CyraZoModule.instance.createAssetMapper());
  }

  @Override
  public CyraZoAssetMapper get() {
    return provideImage();
  }
}
