/*
 * Supplies a PaywallAvailabilityUseCase for Dagger. get() resolves a StatusViewModel, a
 * PaymentAvailabilityConfig and a VipPaywallGate from their providers, in that order, and passes
 * them to PaywallModule.provideVipPaywallAvailabilityUseCase through the static provideOrderBook.
 * Only the three providers are stored, so each get() fetches fresh dependencies and calls the
 * module again.
 */
package app.providers;

import app.status.StatusViewModel;
import app.payments2.PaymentAvailabilityConfig;
import app.paywall.PaywallAvailabilityUseCase;
import app.paywall.VipPaywallGate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The constructor is private, so instances come only from create().
 */
public final class OrderBookFactory implements Factory<PaywallAvailabilityUseCase> {
  private final Provider<StatusViewModel> helpCenterStatusUseCaseProvider;

  private final Provider<PaymentAvailabilityConfig> paymentsRestrictionProvider;

  private final Provider<VipPaywallGate> vipPaywallGateProvider;

  private OrderBookFactory(
      Provider<StatusViewModel> helpCenterStatusUseCaseProvider,
      Provider<PaymentAvailabilityConfig> paymentsRestrictionProvider,
      Provider<VipPaywallGate> vipPaywallGateProvider
  ) {
    this.helpCenterStatusUseCaseProvider = helpCenterStatusUseCaseProvider;
    this.paymentsRestrictionProvider = paymentsRestrictionProvider;
    this.vipPaywallGateProvider = vipPaywallGateProvider;
  }

  @Override
  public PaywallAvailabilityUseCase get() {
    // The three inputs have distinct types, so passing them in the wrong order would fail to
    // compile rather than miswire.
    return provideOrderBook(helpCenterStatusUseCaseProvider.get(), paymentsRestrictionProvider.get(), vipPaywallGateProvider.get());
  }

  public static OrderBookFactory create(
      Provider<StatusViewModel> helpCenterStatusUseCaseProvider,
      Provider<PaymentAvailabilityConfig> paymentsRestrictionProvider,
      Provider<VipPaywallGate> vipPaywallGateProvider) {
    return new OrderBookFactory(helpCenterStatusUseCaseProvider, paymentsRestrictionProvider, vipPaywallGateProvider);
  }

  /**
   * Can be called directly when the dependencies are already at hand; a null use case from the
   * module raises NullPointerException through checkNotNullFromProvides.
   */
  public static PaywallAvailabilityUseCase provideOrderBook(
      StatusViewModel helpCenterStatusUseCase,
      PaymentAvailabilityConfig paymentsRestrictionProvider,
      VipPaywallGate vipPaywallGate) {
    return Preconditions.checkNotNullFromProvides(PaywallModule.INSTANCE.provideVipPaywallAvailabilityUseCase(helpCenterStatusUseCase, paymentsRestrictionProvider, vipPaywallGate));
  }
}
