package app.cyrazo.factory;

import app.trading.account.TradingStateFactory;
import trading.profit.CyraZoAssetFlow;
import trading.profit.CyraZoAssetMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Built only through the static create, which takes both inputs directly; get() has no providers
 * to draw from.
 */
public final class PaintFactory implements Factory<CyraZoAssetFlow> {
  public static CyraZoAssetFlow create(TradingStateFactory account,
      CyraZoAssetMapper assetMapper) {
    return Preconditions.checkNotNullFromProvides(CyraZoModule.INSTANCE.createCyraZoAssetUseCase(account, assetMapper));
  }

  @Override
  public CyraZoAssetFlow get() {
    // This factory holds no providers; the flow is built only through the static method.
    throw new UnsupportedOperationException();
  }
}
