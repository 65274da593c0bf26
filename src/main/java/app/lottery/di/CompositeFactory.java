/*
 * Builds a LotteryScreenMapper for Dagger's object graph by pulling eight dependencies from their
 * providers and handing them to LotteryModule.provideLotteryMainMapper. The create method stores
 * the providers once. Every later get() reads each provider again and routes the values through
 * provideInstance, which rejects a null result. provideInstance is static, so code that already
 * holds the dependencies can build the mapper without any providers.
 */
package app.lottery.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.datetime.CountdownFormatter;
import lottery.ticket.ui.LotteryTicketItemMapper;
import app.lottery.ui.LotteryDatesMapper;
import app.lottery.ui.LotteryInfoMapper;
import app.lottery.ui.LotteryPrizesMapper;
import app.lottery.ui.LotteryScreenMapper;
import app.lottery.ui.LotteryTimerFactory;
import app.lottery.ui.LotteryViewStateMapper;
import app.core2.ServerTimeProvider;

public final class CompositeFactory implements Factory<LotteryScreenMapper> {

    /**
     * gameProvider supplies the ServerTimeProvider, and the other seven fields follow the
     * constructor's parameter order, which is also the order get() reads them in.
     */
    private final Provider<ServerTimeProvider> gameProvider;
    private final Provider<CountdownFormatter> ticketProvider;
    private final Provider<LotteryViewStateMapper> drawProvider;
    private final Provider<LotteryTimerFactory> betProvider;
    private final Provider<LotteryInfoMapper> oddsProvider;
    private final Provider<LotteryPrizesMapper> rulesProvider;
    private final Provider<LotteryDatesMapper> settingsProvider;
    private final Provider<LotteryTicketItemMapper> clockProvider;

    /**
     * Private so instances come only through create. Providers are stored as given, so a null one
     * surfaces as a NullPointerException only when get() is called.
     */
    private CompositeFactory(
            Provider<ServerTimeProvider> gameProvider,
            Provider<CountdownFormatter> ticketProvider,
            Provider<LotteryViewStateMapper> drawProvider,
            Provider<LotteryTimerFactory> betProvider,
            Provider<LotteryInfoMapper> oddsProvider,
            Provider<LotteryPrizesMapper> rulesProvider,
            Provider<LotteryDatesMapper> settingsProvider,
            Provider<LotteryTicketItemMapper> clockProvider) {
        this.gameProvider = gameProvider;
        this.ticketProvider = ticketProvider;
        this.drawProvider = drawProvider;
        this.betProvider = betProvider;
        this.oddsProvider = oddsProvider;
        this.rulesProvider = rulesProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
    }

    public static CompositeFactory create(
            Provider<ServerTimeProvider> gameProvider,
            Provider<CountdownFormatter> ticketProvider,
            Provider<LotteryViewStateMapper> drawProvider,
            Provider<LotteryTimerFactory> betProvider,
            Provider<LotteryInfoMapper> oddsProvider,
            Provider<LotteryPrizesMapper> rulesProvider,
            Provider<LotteryDatesMapper> settingsProvider,
            Provider<LotteryTicketItemMapper> clockProvider) {
        return new CompositeFactory(gameProvider, ticketProvider, drawProvider, betProvider, oddsProvider, rulesProvider, settingsProvider, clockProvider

        );
    }

    /**
     * Passes its arguments to the module method in the same order and returns the result.
     * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
     * mapper returned from here is never null.
     */
    public static LotteryScreenMapper provideInstance(
            ServerTimeProvider serverTimeProvider,
            CountdownFormatter countdownFormatter,
            LotteryViewStateMapper viewStateMapper,
            LotteryTimerFactory timerFactory,
            LotteryInfoMapper infoMapper,
            LotteryPrizesMapper prizesMapper,
            LotteryDatesMapper datesMapper,
            LotteryTicketItemMapper ticketItemMapper) {
        return Preconditions.checkNotNullFromProvides(

                LotteryModule.INSTANCE.provideLotteryMainMapper(serverTimeProvider, countdownFormatter,
                viewStateMapper,
                timerFactory, infoMapper, prizesMapper, datesMapper,
                ticketItemMapper));
    }

    @Override
    public LotteryScreenMapper get() {
        // Each call asks every provider again, so the dependencies' own bindings decide whether
        // they are shared across calls. The order of these get() calls matches provideInstance's
        // parameters.
        return provideInstance(gameProvider.get(),
                ticketProvider.get(),
                drawProvider.get(),
                betProvider.get(),
                oddsProvider.get(),
                rulesProvider.get(),
                settingsProvider.get(),
                clockProvider.get()
        );
    }
}
