/*
 * Produces the DeeplinkScenario returned by ScenarioFactory.INSTANCE.createWebLinkScenario,
 * feeding it a UrlHostRewriter, CustomTabsLauncher, PaymentAvailabilityConfig and TabNavigator.
 * create captures the providers once and get reads them on each call. provideInstance holds the
 * module call and its null check, so callers with ready instances can bypass the providers.
 */
package app.providers;

import app.tabs.TabNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import deeplink2.UrlHostRewriter;
import app.deeplink.DeeplinkScenario;
import app.payments2.PaymentAvailabilityConfig;
import app.browser.tabs.CustomTabsLauncher;

public final class QuadArgProviderFactory implements Factory<DeeplinkScenario> {

    /**
     * The numbered fields keep constructor order: firstProvider gives the UrlHostRewriter,
     * secondProvider the CustomTabsLauncher, thirdProvider the PaymentAvailabilityConfig and
     * fourthProvider the TabNavigator.
     */
    private final Provider<UrlHostRewriter> firstProvider;

    private final Provider<CustomTabsLauncher> secondProvider;

    private final Provider<PaymentAvailabilityConfig> thirdProvider;

    private final Provider<TabNavigator> fourthProvider;

    private QuadArgProviderFactory(Provider<UrlHostRewriter> urlHostRewriterProvider, Provider<CustomTabsLauncher> chromeCustomTabControllerProvider, Provider<PaymentAvailabilityConfig> paymentsRestrictionProviderProvider, Provider<TabNavigator> tabNavigatorProvider) {
        firstProvider = urlHostRewriterProvider;
        secondProvider = chromeCustomTabControllerProvider;
        thirdProvider = paymentsRestrictionProviderProvider;
        fourthProvider = tabNavigatorProvider;
    }

    public static QuadArgProviderFactory create(Provider<UrlHostRewriter> urlHostRewriterProvider, Provider<CustomTabsLauncher> chromeCustomTabControllerProvider, Provider<PaymentAvailabilityConfig> paymentsRestrictionProviderProvider, Provider<TabNavigator> tabNavigatorProvider) {
        return new QuadArgProviderFactory(urlHostRewriterProvider, chromeCustomTabControllerProvider, paymentsRestrictionProviderProvider, tabNavigatorProvider);
    }

    public static DeeplinkScenario provideInstance(UrlHostRewriter urlHostRewriter, CustomTabsLauncher chromeCustomTabController, PaymentAvailabilityConfig paymentsRestrictionProvider, TabNavigator tabNavigator) {
        // If createWebLinkScenario returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of passing null on.
        return Preconditions.checkNotNullFromProvides(ScenarioFactory.INSTANCE.createWebLinkScenario(urlHostRewriter, chromeCustomTabController, paymentsRestrictionProvider, tabNavigator));
    }

    @Override // Provider
    public DeeplinkScenario get() {
        // All four providers are resolved eagerly on each call, first to fourth, and no scenario
        // is kept between calls.
        return provideInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
