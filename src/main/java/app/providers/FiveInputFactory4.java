package app.providers;

import invitefriend2.InviteFriendAvailabilityConfig;
import invitefriend2.InviteFriendAvailabilityUseCase;
import app.status.StatusViewModel;
import app.payments2.PaymentAvailabilityConfig;
import app.status.TradingAccessGate;
import invitefriend2.InviteFriendViewModel;

public final class FiveInputFactory4 implements ProviderUtils.Factory2<InviteFriendAvailabilityUseCase> {
    /**
     * The fields are declared out of order. The first-to-fifth prefixes follow the parameter order
     * of the constructor and provide, not this listing.
     */
    private final ProviderUtils.Provider<InviteFriendAvailabilityConfig> fifthProvider;
    private final ProviderUtils.Provider<TradingAccessGate> firstProvider;
    private final ProviderUtils.Provider<PaymentAvailabilityConfig> fourthProvider;
    private final ProviderUtils.Provider<StatusViewModel> secondProvider;
    private final ProviderUtils.Provider<InviteFriendViewModel> thirdProvider;

    /**
     * Parameter order is TradingAccessGate, StatusViewModel, InviteFriendViewModel,
     * PaymentAvailabilityConfig, then InviteFriendAvailabilityConfig. The create and provide
     * methods use the same order.
     */
    private FiveInputFactory4(ProviderUtils.Provider<TradingAccessGate> provider, ProviderUtils.Provider<StatusViewModel> provider2, ProviderUtils.Provider<InviteFriendViewModel> provider3, ProviderUtils.Provider<PaymentAvailabilityConfig> provider4, ProviderUtils.Provider<InviteFriendAvailabilityConfig> provider5) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    public static FiveInputFactory4 create(ProviderUtils.Provider<TradingAccessGate> provider, ProviderUtils.Provider<StatusViewModel> provider2, ProviderUtils.Provider<InviteFriendViewModel> provider3, ProviderUtils.Provider<PaymentAvailabilityConfig> provider4, ProviderUtils.Provider<InviteFriendAvailabilityConfig> provider5) {
        return new FiveInputFactory4(provider, provider2, provider3, provider4, provider5);
    }

    public static InviteFriendAvailabilityUseCase provide(TradingAccessGate tradingAccessGate, StatusViewModel statusViewModel, InviteFriendViewModel inviteFriendViewModel, PaymentAvailabilityConfig paymentAvailabilityConfig, InviteFriendAvailabilityConfig inviteFriendAvailabilityConfig) {
        return ProviderUtils.Preconditions.checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendAvailabilityUseCase(tradingAccessGate, statusViewModel, inviteFriendViewModel, paymentAvailabilityConfig, inviteFriendAvailabilityConfig));
    }

    @Override
    public InviteFriendAvailabilityUseCase get() {
        // The providers are read first to fifth to match provide's parameters. All five types
        // differ, so a swapped argument fails to compile rather than passing the wrong value.
        return provide(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get());
    }
}
