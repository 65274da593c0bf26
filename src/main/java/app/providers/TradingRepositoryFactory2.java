package app.providers;

import app.auth2.ReviewerModeChecker;
import app.auth2.SecuritySettings;
import app.tabs.TabNavigator;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.deeplink.DeepLinkHandler;
import app.di6.AssetTabItem;

/**
 * Despite the class name, this supplies a LinkObserving.DeepLinkHandler built from security
 * settings, tab navigation and the reviewer-mode check.
 */
public final class TradingRepositoryFactory2 implements Factory<DeepLinkHandler> {

    private final Provider<SecuritySettings> tradingProvider;
    private final Provider<TabNavigator> dataProvider;
    private final Provider<ReviewerModeChecker> bindingProvider;

    private TradingRepositoryFactory2(final Provider<SecuritySettings> tradingProvider, Provider<TabNavigator> dataProvider, Provider<ReviewerModeChecker> bindingProvider) {
        this.tradingProvider = tradingProvider;
        this.dataProvider = dataProvider;
        this.bindingProvider = bindingProvider;
    }

    public static TradingRepositoryFactory2 create(final Provider<SecuritySettings> tradingProvider, Provider<TabNavigator> dataProvider, Provider<ReviewerModeChecker> bindingProvider) {
        return new TradingRepositoryFactory2(tradingProvider, dataProvider, bindingProvider);
    }

    /**
     * checkNotNull fails on a null handler from ScenariosFactory. The argument order must stay
     * settings, navigator, checker.
     */
    public static DeepLinkHandler provideRepository(SecuritySettings trading, TabNavigator data, ReviewerModeChecker binding) {
        return checkNotNull(AssetTabItem.INSTANCE.provideDeepLinkHandler(trading, data, binding));
    }

    @Override
    public DeepLinkHandler get() {
        // Providers are asked anew on every get(), and no handler is cached here.
        return provideRepository(tradingProvider.get(), dataProvider.get(), bindingProvider.get());
    }

}
