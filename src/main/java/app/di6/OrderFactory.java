/*
 * Produces a LegalDocumentsCommand from a TabNavigator and a LegalLinkLauncher by delegating to
 * AssetTabItem.INSTANCE.provideLegalDocumentsController. create captures the providers, and get
 * resolves them on each call.
 */
package app.di6;

import app.di6.AssetTabItem;
import app.tabs.TabNavigator;
import legal.consent.LegalDocumentsCommand;
import legal.consent.LegalLinkLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrderFactory implements Factory<LegalDocumentsCommand> {
    private final Provider<TabNavigator> tabsNavigatorProvider;
    private final Provider<LegalLinkLauncher> legalLinkLauncherProvider;

    private OrderFactory(Provider<TabNavigator> provider, Provider<LegalLinkLauncher> provider2) {
        this.tabsNavigatorProvider = provider;
        this.legalLinkLauncherProvider = provider2;
    }

    public static OrderFactory create(Provider<TabNavigator> provider, Provider<LegalLinkLauncher> provider2) {
        return new OrderFactory(provider, provider2);
    }

    /**
     * checkNotNull turns a null from the module method into a NullPointerException instead of
     * returning it.
     */
    public static LegalDocumentsCommand provideOrder(TabNavigator tabsNavigator, LegalLinkLauncher legalLinkLauncher) {
        return Preconditions.checkNotNull(AssetTabItem.INSTANCE.provideLegalDocumentsController(tabsNavigator, legalLinkLauncher));
    }

    @Override
    public LegalDocumentsCommand get() {
        // Both providers are queried on every call, and this factory keeps no built instance.
        return provideOrder(this.tabsNavigatorProvider.get(), this.legalLinkLauncherProvider.get());
    }
}
