package app.providers;

import app.auth2.ReviewerModeChecker;
import app.auth2.SecuritySettings;
import app.tabs.TabNavigator;
import inject.InstanceFactory;
import inject.InstanceProvider;

import static inject.ProvisionChecks.checkNotNull;

/**
 * Despite the class name, this supplies a LinkObserving.DeepLinkHandler built from security
 * settings, tab navigation and the reviewer-mode check.
 */
public final class TradingRepositoryFactory2 implements InstanceFactory<LinkObserving.DeepLinkHandler> {

    private final InstanceProvider<SecuritySettings> tradingProvider;
    private final InstanceProvider<TabNavigator> dataProvider;
    private final InstanceProvider<ReviewerModeChecker> bindingProvider;

    private TradingRepositoryFactory2(final InstanceProvider<SecuritySettings> tradingProvider, InstanceProvider<TabNavigator> dataProvider, InstanceProvider<ReviewerModeChecker> bindingProvider) {
        this.tradingProvider = tradingProvider;
        this.dataProvider = dataProvider;
        this.bindingProvider = bindingProvider;
    }

    public static TradingRepositoryFactory2 create(final InstanceProvider<SecuritySettings> tradingProvider, InstanceProvider<TabNavigator> dataProvider, InstanceProvider<ReviewerModeChecker> bindingProvider) {
        return new TradingRepositoryFactory2(tradingProvider, dataProvider, bindingProvider);
    }

    /**
     * checkNotNull fails on a null handler from ScenariosFactory. The argument order must stay
     * settings, navigator, checker.
     */
    public static LinkObserving.DeepLinkHandler provideRepository(SecuritySettings trading, TabNavigator data, ReviewerModeChecker binding) {
        return checkNotNull(ScenariosFactory.INSTANCE.provideDeepLinkHandler(trading, data, binding));
    }

    @Override
    public LinkObserving.DeepLinkHandler get() {
        // Providers are asked anew on every get(), and no handler is cached here.
        return provideRepository(tradingProvider.get(), dataProvider.get(), bindingProvider.get());
    }

}
