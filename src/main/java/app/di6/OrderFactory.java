package app.di6;

import app.di6.AppDependencies;
import app.tabs.TabsNavigator;
import legal.consent.LegalDocumentsCommand;
import legal.consent.LegalLinkLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrderFactory implements Factory<LegalDocumentsCommand> {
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
