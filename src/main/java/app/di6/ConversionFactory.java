/*
 * Supplies a TradingLifecycleManager by taking a TradingAccountSwitcher and a
 * TradingLifecycleObserversController from their providers and passing both to
 * AssetTabItem.INSTANCE.provideTradingLifecycleManager. create captures the two providers once,
 * and get resolves them afresh on every call.
 */
package app.di6;

import RenbeTo.TradingAccountSwitcher;
import app.di6.AssetTabItem;
import app.trading.lifecycle.TradingLifecycleManager;
import app.trading.lifecycle.TradingLifecycleObserversController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConversionFactory implements Factory<TradingLifecycleManager> {
    private final Provider<TradingAccountSwitcher> tradingAccountSwitcherProvider;
    private final Provider<TradingLifecycleObserversController> observersControllerProvider;

    private ConversionFactory(Provider<TradingAccountSwitcher> provider, Provider<TradingLifecycleObserversController> provider2) {
        this.tradingAccountSwitcherProvider = provider;
        this.observersControllerProvider = provider2;
    }

    public static ConversionFactory create(Provider<TradingAccountSwitcher> provider, Provider<TradingLifecycleObserversController> provider2) {
        return new ConversionFactory(provider, provider2);
    }

    /**
     * This method is static, so a caller that already has both values can use it without a
     * factory; if the module method returns null, checkNotNull throws NullPointerException instead
     * of returning it.
     */
    public static TradingLifecycleManager provideConversion(TradingAccountSwitcher tradingAccountSwitcher, TradingLifecycleObserversController tradingLifecycleObserversController) {
        return Preconditions.checkNotNull(AssetTabItem.INSTANCE.provideTradingLifecycleManager(tradingAccountSwitcher, tradingLifecycleObserversController));
    }

    @Override
    public TradingLifecycleManager get() {
        // The factory caches nothing, so each call asks both providers again and calls the module
        // method again.
        return provideConversion(this.tradingAccountSwitcherProvider.get(), this.observersControllerProvider.get());
    }
}
