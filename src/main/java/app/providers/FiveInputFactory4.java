/*
 * Builds an InviteFriendAvailabilityUseCase from five dependencies by delegating to
 * InviteFriendModule.provideInviteFriendAvailabilityUseCase. get() pulls one value from each
 * provider and hands them to the static provide. That method reorders them to fit the module
 * method's signature and rejects a null result. No instance is kept, so each get() calls the
 * module method again.
 */
package app.providers;

import invitefriend2.InviteFriendAvailabilityConfig;
import invitefriend2.InviteFriendAvailabilityUseCase;
import app.status.StatusViewModel;
import app.payments2.PaymentAvailabilityConfig;
import app.status.TradingAccessGate;
import invitefriend2.InviteFriendViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FiveInputFactory4 implements Factory<InviteFriendAvailabilityUseCase> {
    private final Provider<InviteFriendAvailabilityConfig> fifthProvider;
    private final Provider<TradingAccessGate> firstProvider;
    private final Provider<PaymentAvailabilityConfig> fourthProvider;
    private final Provider<StatusViewModel> secondProvider;
    private final Provider<InviteFriendViewModel> thirdProvider;

    /**
     * The constructor order (gate, status view model, invite-friend view model, payment config,
     * invite-friend config) must match create and get. The field names first to fifth follow this
     * order, not the order the module method expects.
     */
    private FiveInputFactory4(Provider<TradingAccessGate> provider, Provider<StatusViewModel> provider2, Provider<InviteFriendViewModel> provider3, Provider<PaymentAvailabilityConfig> provider4, Provider<InviteFriendAvailabilityConfig> provider5) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    public static FiveInputFactory4 create(Provider<TradingAccessGate> provider, Provider<StatusViewModel> provider2, Provider<InviteFriendViewModel> provider3, Provider<PaymentAvailabilityConfig> provider4, Provider<InviteFriendAvailabilityConfig> provider5) {
        return new FiveInputFactory4(provider, provider2, provider3, provider4, provider5);
    }

    public static InviteFriendAvailabilityUseCase provide(TradingAccessGate tradingAccessGate, StatusViewModel statusViewModel, InviteFriendViewModel inviteFriendViewModel, PaymentAvailabilityConfig paymentAvailabilityConfig, InviteFriendAvailabilityConfig inviteFriendAvailabilityConfig) {
        // The module method takes the gate fourth, after the payment config, so the gate moves
        // from first place here. If either signature changes, this mapping must be updated. A null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendAvailabilityUseCase(statusViewModel, inviteFriendViewModel, paymentAvailabilityConfig, tradingAccessGate, inviteFriendAvailabilityConfig));
    }

    @Override
    public InviteFriendAvailabilityUseCase get() {
        return provide(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get());
    }
}
