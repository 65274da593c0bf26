package app.di6;

import RenbeTo.TradingAccountSwitcher;
import app.di6.AppDependencies;
import app.inject.Factory2;
import app.inject.Preconditions;
import app.inject.Provider;
import app.trading.lifecycle.TradingLifecycleManager;
import app.trading.lifecycle.TradingLifecycleObserversController;

public final class ConversionFactory implements Factory2<TradingLifecycleManager> {
    private final Provider<TradingAccountSwitcher> tradingAccountSwitcherProvider;
    private final Provider<TradingLifecycleObserversController> observersControllerProvider;

    private ConversionFactory(Provider<TradingAccountSwitcher> provider, Provider<TradingLifecycleObserversController> provider2) {
        this.tradingAccountSwitcherProvider = provider;
        this.observersControllerProvider = provider2;
    }

    public static ConversionFactory create(Provider<TradingAccountSwitcher> provider, Provider<TradingLifecycleObserversController> provider2) {
        return new ConversionFactory(provider, provider2);
    }

    public static TradingLifecycleManager provideConversion(TradingAccountSwitcher tradingAccountSwitcher, TradingLifecycleObserversController tradingLifecycleObserversController) {
        return Preconditions.checkNotNull(AppDependencies.provideTradingLifecycleManager(tradingAccountSwitcher, tradingLifecycleObserversController));
    }

    @Override
    public TradingLifecycleManager get() {
        return provideConversion(this.tradingAccountSwitcherProvider.get(), this.observersControllerProvider.get());
    }
}
