/*
 * Builds a CyraZoService by handing seven ready-made dependencies to
 * CyraZoModule.createCyraZoViewModel and rejecting a null result. Callers must use the static
 * create method with the values already in hand, because the instance get method has no way to
 * supply them.
 */
package app.cyrazo.factory;

import accounts.viewmodel.AccountListFilter;
import kotlinx.coroutines.CoroutineScope;
import app.assets2.AssetsByToolStore;
import com.mimenex.trading.modules.cyraZo.CyraZoService;
import com.mimenex.trading.modules.cyraZo.NeedActivateManager;
import app.sheet.SheetController;
import app.status.StatusViewModel;
import app.misarex.restriction.MisaRexAvailability;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CyraZoServiceFactory implements Factory<CyraZoService> {
  public static CyraZoService create(CoroutineScope appScope,
      AssetsByToolStore assetsByTool, AccountListFilter accountListFilter,
      StatusViewModel statusViewModel, NeedActivateManager cyraZoRepository,
      MisaRexAvailability misaRexAvailability, SheetController sheetController) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // create never returns null.
    return Preconditions.checkNotNullFromProvides(CyraZoModule.INSTANCE.createCyraZoViewModel(appScope, assetsByTool, accountListFilter, statusViewModel, cyraZoRepository, misaRexAvailability, sheetController));
  }

  @Override
  public CyraZoService get() {
    // This factory holds no providers; the service is built only through the static method.
    throw new UnsupportedOperationException();
  }
}
