/*
 * Supplies a ZeroBalancePopupsListener by passing a TradingPopupController and a DealsForwarder to
 * DealsModule.provideZeroBalancePopupsController. create stores the module and two providers;
 * get() pulls both dependencies and delegates to the static provide, which callers holding the
 * instances can also use.
 */
package app.factory;

import app.auth.popup.DealsForwarder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.deals.ZeroBalancePopupsListener;
import app.trading.popup2.TradingPopupController;

public final class DealProviderFactory2 implements Factory<ZeroBalancePopupsListener> {
    private final DealsModule service;
    /**
     * Yields the TradingPopupController, which is the module's first argument.
     */
    private final Provider<TradingPopupController> firstProvider;
    /**
     * Yields the DealsForwarder, which is the module's second argument.
     */
    private final Provider<DealsForwarder> secondProvider;

    private DealProviderFactory2(DealsModule service, Provider<TradingPopupController> firstProvider, Provider<DealsForwarder> secondProvider) {
        this.service = service;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static DealProviderFactory2 create(DealsModule service, Provider<TradingPopupController> firstProvider, Provider<DealsForwarder> secondProvider) {
        return new DealProviderFactory2(
                service,
                firstProvider,
                secondProvider
        );
    }

    public static ZeroBalancePopupsListener provide(DealsModule service, TradingPopupController controller, DealsForwarder selector) {
        // A null from the module makes checkNotNull throw NullPointerException instead of
        // returning.
        return Preconditions.checkNotNull(
                service.provideZeroBalancePopupsController(
                        controller,
                        selector
                )
        );
    }

    @Override
    public ZeroBalancePopupsListener get() {
        // Both providers are asked again on every call, first before second.
        return provide(
                service,
                firstProvider.get(),
                secondProvider.get()
        );
    }
}
