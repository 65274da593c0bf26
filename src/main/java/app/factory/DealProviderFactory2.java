package app.factory;

import app.auth.popup.AuthCallbacks;
import app.deals.DealsScreens;
import app.trading.popup2.TradingPopup2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the zero-balance popups listener by delegating to the module. Nothing is cached here, so
 * each get() returns whatever the module gives for that call.
 */
public final class DealProviderFactory2 implements Factory<DealsScreens.ZeroBalancePopupsListener> {
    private final DealsModule service;
    private final Provider<TradingPopup2.TradingPopupController> firstProvider;
    private final Provider<AuthCallbacks.DealTabsSelector> secondProvider;

    private DealProviderFactory2(DealsModule service, Provider<TradingPopup2.TradingPopupController> firstProvider, Provider<AuthCallbacks.DealTabsSelector> secondProvider) {
        this.service = service;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Keeps the providers unresolved. Nothing is pulled from them until get() runs.
     */
    public static DealProviderFactory2 create(DealsModule service, Provider<TradingPopup2.TradingPopupController> firstProvider, Provider<AuthCallbacks.DealTabsSelector> secondProvider) {
        return new DealProviderFactory2(
                service,
                firstProvider,
                secondProvider
        );
    }

    public static DealsScreens.ZeroBalancePopupsListener provide(DealsModule service, TradingPopup2.TradingPopupController controller, AuthCallbacks.DealTabsSelector selector) {
        return Preconditions.checkNotNull(
                service.provideZeroBalancePopupsListener(
                        controller,
                        selector
                )
        );
    }

    @Override
    public DealsScreens.ZeroBalancePopupsListener get() {
        // Both providers are resolved on every call, left to right: the controller first, then the
        // selector.
        return provide(
                service,
                firstProvider.get(),
                secondProvider.get()
        );
    }
}
