package app.di6;

import app.di6.AppDependencies;
import app.inject.Factory2;
import app.inject.Preconditions;
import app.inject.Provider;
import app.tabs.TabsNavigator;
import legal.consent.LegalDocumentsCommand;
import legal.consent.LegalLinkLauncher;

public final class OrderFactory implements Factory2<LegalDocumentsCommand> {
    private final Provider<TabsNavigator> tabsNavigatorProvider;
    private final Provider<LegalLinkLauncher> legalLinkLauncherProvider;

    private OrderFactory(Provider<TabsNavigator> provider, Provider<LegalLinkLauncher> provider2) {
        this.tabsNavigatorProvider = provider;
        this.legalLinkLauncherProvider = provider2;
    }

    public static OrderFactory create(Provider<TabsNavigator> provider, Provider<LegalLinkLauncher> provider2) {
        return new OrderFactory(provider, provider2);
    }

    public static LegalDocumentsCommand provideOrder(TabsNavigator tabsNavigator, LegalLinkLauncher legalLinkLauncher) {
        return Preconditions.checkNotNull(AppDependencies.provideLegalDocumentsCommand(tabsNavigator, legalLinkLauncher));
    }

    @Override
    public LegalDocumentsCommand get() {
        return provideOrder(this.tabsNavigatorProvider.get(), this.legalLinkLauncherProvider.get());
    }
}
