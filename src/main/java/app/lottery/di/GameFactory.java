/*
 * Supplies a LotteryAvailabilityChecker to Dagger by collecting server time, the lottery
 * repository, a status view model and two availability sources from providers. It passes them to
 * LotteryModule.provideLotteryAvailabilityCheck. create stores the five providers, and each get()
 * reads them all and delegates to the static provideInstance, which throws if the module returns
 * null.
 */
package app.lottery.di;

import com.mimenex.trading.modules.lottery.LotteryAvailability;
import com.mimenex.trading.modules.lottery.LotteryAvailabilityChecker;
import com.mimenex.trading.modules.lottery.LotteryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.status.StatusViewModel;
import app.payments2.PaymentAvailability;
import app.core2.ServerTimeProvider;

public final class GameFactory implements Factory<LotteryAvailabilityChecker> {

    /**
     * Maps by position to provideInstance's parameters: gameProvider gives server time,
     * drawProvider the repository and sessionProvider the status view model. ticketProvider gives
     * the lottery availability and oddsProvider the payment availability.
     */
    private final Provider<ServerTimeProvider> gameProvider;
    private final Provider<LotteryRepository> drawProvider;
    private final Provider<StatusViewModel> sessionProvider;
    private final Provider<LotteryAvailability> ticketProvider;
    private final Provider<PaymentAvailability> oddsProvider;

    private GameFactory(
            Provider<ServerTimeProvider> gameProvider,
            Provider<LotteryRepository> drawProvider,
            Provider<StatusViewModel> sessionProvider,
            Provider<LotteryAvailability> ticketProvider,
            Provider<PaymentAvailability> oddsProvider) {
        this.gameProvider = gameProvider;
        this.drawProvider = drawProvider;
        this.sessionProvider = sessionProvider;
        this.ticketProvider = ticketProvider;
        this.oddsProvider = oddsProvider;
    }

    public static GameFactory create(
            Provider<ServerTimeProvider> gameProvider,
            Provider<LotteryRepository> drawProvider,
            Provider<StatusViewModel> sessionProvider,
            Provider<LotteryAvailability> ticketProvider,
            Provider<PaymentAvailability> oddsProvider) {
        return new GameFactory(gameProvider, drawProvider, sessionProvider, ticketProvider, oddsProvider);
    }

    /**
     * Static so the checker can be built from plain dependencies. The null check turns a null
     * module result into an immediate NullPointerException.
     */
    public static LotteryAvailabilityChecker provideInstance(
            ServerTimeProvider serverTimeProvider, LotteryRepository repository, StatusViewModel statusViewModel,
            LotteryAvailability ticketAvailabilityProvider,
            PaymentAvailability paymentAvailability) {
        return Preconditions.checkNotNullFromProvides(

                LotteryModule.INSTANCE.provideLotteryAvailabilityCheck(serverTimeProvider, repository,
                statusViewModel,
                ticketAvailabilityProvider, paymentAvailability));
    }

    @Override
    public LotteryAvailabilityChecker get() {
        // Providers are queried in field order on every call, so whether each get() receives fresh
        // or shared dependencies depends on their own bindings.
        return provideInstance(gameProvider.get(),
                drawProvider.get(),
                sessionProvider.get(),
                ticketProvider.get(),
                oddsProvider.get()
        );
    }
}
