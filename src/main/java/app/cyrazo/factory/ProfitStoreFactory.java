package app.cyrazo.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;
import com.mimenex.trading.modules.cyraZo.CyraZoCoordinator;
import com.mimenex.trading.modules.cyraZo.CashierCouponsRepository;

/**
 * Supplies CyraZoCoordinator. Each get() resolves both providers and builds a new
 * coordinator.
 */
public final class ProfitStoreFactory implements Factory<CyraZoCoordinator> {

  private final Provider<CoroutineScope> storeProvider;
  private final Provider<CashierCouponsRepository> gatewayProvider;

  private ProfitStoreFactory(
            Provider<CoroutineScope> storeProvider,
            Provider<CashierCouponsRepository> gatewayProvider) {
    this.storeProvider = storeProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override 
  public CyraZoCoordinator get() {
    return provideStore(storeProvider.get(), gatewayProvider.get());
  }

  public static ProfitStoreFactory create(
      Provider<CoroutineScope> storeProvider,
      Provider<CashierCouponsRepository> gatewayProvider) {
    return new ProfitStoreFactory(storeProvider, gatewayProvider);
  }

  /**
   * The CoroutineScope value goes first as scope and the view model second, matching
   * createCyraZoCoordinator. The result passes through Preconditions.checkNotNullFromProvides.
   */
  public static CyraZoCoordinator provideStore(CoroutineScope scope, CashierCouponsRepository viewModel) {
    return Preconditions.checkNotNullFromProvides(CyraZoModule.INSTANCE.createCyraZoCoordinator(scope, viewModel));
  }
}
