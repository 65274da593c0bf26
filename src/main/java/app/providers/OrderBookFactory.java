package app.providers;

import app.providers.HelpCenterStatusUseCase;
import di.Factory2;
import di.Preconditions;
import di.Provider;
import app.providers.PaymentsRestrictionProvider;
import app.paywall.PaywallAvailabilityUseCase;
import app.paywall.VipPaywallGate;

/**
 * Supplies a PaywallAvailabilityUseCase built by PaywallModule from the help center status,
 * payments restriction and VIP paywall gate dependencies.
 */
public final class OrderBookFactory implements Factory2<PaywallAvailabilityUseCase> {
  private final Provider<HelpCenterStatusUseCase> helpCenterStatusUseCaseProvider;

  private final Provider<PaymentsRestrictionProvider> paymentsRestrictionProvider;

  private final Provider<VipPaywallGate> vipPaywallGateProvider;

  private OrderBookFactory(
      Provider<HelpCenterStatusUseCase> helpCenterStatusUseCaseProvider,
      Provider<PaymentsRestrictionProvider> paymentsRestrictionProvider,
      Provider<VipPaywallGate> vipPaywallGateProvider
  ) {
    this.helpCenterStatusUseCaseProvider = helpCenterStatusUseCaseProvider;
    this.paymentsRestrictionProvider = paymentsRestrictionProvider;
    this.vipPaywallGateProvider = vipPaywallGateProvider;
  }

  @Override
  public PaywallAvailabilityUseCase get() {
    // All three providers are resolved on every call, left to right. Nothing is cached here, so
    // reuse depends on the providers and the module.
    return provideOrderBook(helpCenterStatusUseCaseProvider.get(), paymentsRestrictionProvider.get(), vipPaywallGateProvider.get());
  }

  public static OrderBookFactory create(
      Provider<HelpCenterStatusUseCase> helpCenterStatusUseCaseProvider,
      Provider<PaymentsRestrictionProvider> paymentsRestrictionProvider,
      Provider<VipPaywallGate> vipPaywallGateProvider) {
    return new OrderBookFactory(helpCenterStatusUseCaseProvider, paymentsRestrictionProvider, vipPaywallGateProvider);
  }

  /**
   * Static, so the use case can be built from ready instances without providers. The module result
   * passes through checkNotNullFromProvides.
   */
  public static PaywallAvailabilityUseCase provideOrderBook(
      HelpCenterStatusUseCase helpCenterStatusUseCase,
      PaymentsRestrictionProvider paymentsRestrictionProvider,
      VipPaywallGate vipPaywallGate) {
    return Preconditions.checkNotNullFromProvides(PaywallModule.INSTANCE.provideVipPaywallAvailabilityUseCase(helpCenterStatusUseCase, paymentsRestrictionProvider, vipPaywallGate));
  }
}
