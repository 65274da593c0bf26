package app.cyrazo.factory;

import account.AccountState;
import di.Factory2;
import di.Preconditions;
import trading.profit.CyraZoAssetFlow;
import trading.profit.CyraZoAssetMapper;

/**
 * Built only through the static create, which takes both inputs directly; get() has no providers
 * to draw from.
 */
public final class PaintFactory implements Factory2<CyraZoAssetFlow> {
  public static CyraZoAssetFlow create(AccountState account,
      CyraZoAssetMapper assetMapper) {
    return Preconditions.checkNotNullFromProvides(CyraZoModule.instance.createCyraZoAssetUseCase(account, assetMapper));
  }

  @Override
  public CyraZoAssetFlow get() {
    // This factory holds no providers; the flow is built only through the static method.
    throw new UnsupportedOperationException();
  }
}
