/*
 * Builds a HelpCenterLauncher for dependency injection by delegating to
 * SupportProvidersModule.INSTANCE.provideHelpCenterLauncher. The create method wires three
 * providers into a new factory. Each get() call pulls one value from each provider and passes them
 * through the static provideAnalytics, which rejects a null result. No instance is cached here, so
 * every get() asks the module again.
 */
package app.providers;

import help.article.HelpCenterLocaleManager;
import help.article.HelpCenterUrlBuilder;
import help.article.HelpCenterLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.browser.tabs.CustomTabsLauncher;

public final class AnalyticsFactory7 implements Factory<HelpCenterLauncher> {
    private final Provider<HelpCenterLocaleManager> sessionProvider;

    private final Provider<HelpCenterUrlBuilder> configProvider;

    private final Provider<CustomTabsLauncher> contextProvider;

    private AnalyticsFactory7(final Provider<HelpCenterLocaleManager> sessionProvider,
                              final Provider<HelpCenterUrlBuilder> configProvider,
                              final Provider<CustomTabsLauncher> contextProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    public static AnalyticsFactory7 create(
            final Provider<HelpCenterLocaleManager> sessionProvider,
            final Provider<HelpCenterUrlBuilder> configProvider,
            final Provider<CustomTabsLauncher> contextProvider) {
        return new AnalyticsFactory7(sessionProvider, configProvider, contextProvider);
    }

    public static HelpCenterLauncher provideAnalytics(HelpCenterLocaleManager session,
                                                      HelpCenterUrlBuilder config,
                                                      CustomTabsLauncher context) {
        // checkNotNull throws a NullPointerException if the module returns null, so callers never
        // receive null from this factory.
        return Preconditions.checkNotNull(SupportProvidersModule.INSTANCE.provideHelpCenterLauncher(session, config, context));
    }

    @Override
    public HelpCenterLauncher get() {
        // Java evaluates arguments left to right, so the locale manager provider is queried before
        // the URL builder and the tabs launcher providers.
        return provideAnalytics(sessionProvider.get(), configProvider.get(), contextProvider.get());
    }
}
