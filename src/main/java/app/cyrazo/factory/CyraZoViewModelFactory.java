/*
 * Supplies a CashierCouponsRepository built from a status view model, an availability use case and
 * a NeedActivateManager. An instance holds three providers, and get pulls one value from each and
 * passes them to the static provide method. Code that already has the three values can call that
 * method directly. Each get call asks every provider and the module again.
 */
package app.cyrazo.factory;

import com.mimenex.trading.modules.cyraZo.CyraZoAvailabilityUseCase;
import com.mimenex.trading.modules.cyraZo.CashierCouponsRepository;
import com.mimenex.trading.modules.cyraZo.NeedActivateManager;

import app.status.StatusViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The value returned is whatever createCyraZoActivationUseCase builds from the three
 * inputs.
 */
public final class CyraZoViewModelFactory implements Factory<CashierCouponsRepository> {
  private final Provider<StatusViewModel> statusViewModelProvider;

  private final Provider<CyraZoAvailabilityUseCase> availabilityUseCaseProvider;

  private final Provider<NeedActivateManager> needActivateManagerProvider;

  /**
   * Private, so instances come only from create, which stores the three providers unchanged.
   */
  private CyraZoViewModelFactory(Provider<StatusViewModel> statusViewModelProvider,
      Provider<CyraZoAvailabilityUseCase> availabilityUseCaseProvider,
      Provider<NeedActivateManager> needActivateManagerProvider) {
    this.statusViewModelProvider = statusViewModelProvider;
    this.availabilityUseCaseProvider = availabilityUseCaseProvider;
    this.needActivateManagerProvider = needActivateManagerProvider;
  }

  public static CyraZoViewModelFactory create(
      Provider<StatusViewModel> statusViewModelProvider,
      Provider<CyraZoAvailabilityUseCase> availabilityUseCaseProvider,
      Provider<NeedActivateManager> needActivateManagerProvider) {
    return new CyraZoViewModelFactory(statusViewModelProvider, availabilityUseCaseProvider, needActivateManagerProvider);
  }

  public static CashierCouponsRepository provideCyraZoViewModel(
      StatusViewModel statusViewModel, CyraZoAvailabilityUseCase availabilityUseCase,
      NeedActivateManager needActivateManager) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException instead
    // of returning.
    return Preconditions.checkNotNullFromProvides(CyraZoModule.INSTANCE.createCyraZoActivationUseCase(statusViewModel, availabilityUseCase, needActivateManager));
  }

  @Override
  public CashierCouponsRepository get() {
    // Java evaluates arguments left to right, so the providers are read in the order status,
    // availability, then manager.
    return provideCyraZoViewModel(statusViewModelProvider.get(), availabilityUseCaseProvider.get(), needActivateManagerProvider.get());
  }
}
