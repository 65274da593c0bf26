/*
 * Provides a LotteryRepository by combining a data source, storage, preferences and a currency
 * manager through LotteryRepositoryModule.provideLotteryRepository. The first three are fetched
 * eagerly on each get(), while the currency manager is handed over as a Lazy. provideInstance
 * rejects a null repository with a NullPointerException.
 */
package app.lottery.di;

import com.mimenex.trading.modules.lottery.LotteryDataSource;
import com.mimenex.trading.modules.lottery.LotteryPreferences;
import com.mimenex.trading.modules.lottery.LotteryRepository;
import com.mimenex.trading.modules.lottery.LotteryStorage;
import app.currency.CurrencyManager;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TicketFactory implements Factory<LotteryRepository> {

    private final Provider<LotteryDataSource> ticketProvider;
    private final Provider<LotteryStorage> oddsProvider;
    private final Provider<LotteryPreferences> drawProvider;
    private final Provider<CurrencyManager> settingsProvider;

    private TicketFactory(
            Provider<LotteryDataSource> ticketProvider,
            Provider<LotteryStorage> oddsProvider,
            Provider<LotteryPreferences> drawProvider,
            Provider<CurrencyManager> settingsProvider) {
        this.ticketProvider = ticketProvider;
        this.oddsProvider = oddsProvider;
        this.drawProvider = drawProvider;
        this.settingsProvider = settingsProvider;
    }

    public static TicketFactory create(
            Provider<LotteryDataSource> ticketProvider,
            Provider<LotteryStorage> oddsProvider,
            Provider<LotteryPreferences> drawProvider,
            Provider<CurrencyManager> settingsProvider) {
        return new TicketFactory(ticketProvider, oddsProvider, drawProvider, settingsProvider);
    }

    /**
     * Takes Lazy<CurrencyManager> rather than the manager itself, so callers building the
     * repository directly must supply a Lazy wrapper.
     */
    public static LotteryRepository provideInstance(
            LotteryDataSource api,
            LotteryStorage storage,
            LotteryPreferences preferences,
            Lazy<CurrencyManager> accountTypeProvider) {
        return Preconditions.checkNotNullFromProvides(
                LotteryRepositoryModule.INSTANCE
                        .provideLotteryRepository(api, storage, preferences, accountTypeProvider));
    }

    /**
     * DoubleCheck.lazy caches the first value from settingsProvider, so repeated reads through the
     * same Lazy return one manager. Each get() call creates a new Lazy, though.
     */
    @Override
    public LotteryRepository get() {
        // The currency manager is handed over lazily and resolved on first use.
        return provideInstance(ticketProvider.get(),
                oddsProvider.get(),
                drawProvider.get(),
                DoubleCheck.lazy(settingsProvider)
        );
    }
}
