package app.providers;

import app.browser.tabs.DataConversionErrors;
import help.article.HelpCenterLocaleManager;
import app.help.article.HelpCenterUrlBuilder;
import app.help.article.HelpCenterLauncher;

/**
 * Produces a HelpCenterLauncher. Despite the class and method names, nothing here touches
 * analytics.
 */
public final class AnalyticsFactory7 implements ProviderUtils.Factory2<HelpCenterLauncher> {
    private final ProviderUtils.Provider<HelpCenterLocaleManager> sessionProvider;

    private final ProviderUtils.Provider<HelpCenterUrlBuilder> configProvider;

    private final ProviderUtils.Provider<DataConversionErrors.CustomTabsLauncher> contextProvider;

    private AnalyticsFactory7(final ProviderUtils.Provider<HelpCenterLocaleManager> sessionProvider,
                              final ProviderUtils.Provider<HelpCenterUrlBuilder> configProvider,
                              final ProviderUtils.Provider<DataConversionErrors.CustomTabsLauncher> contextProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    public static AnalyticsFactory7 create(
            final ProviderUtils.Provider<HelpCenterLocaleManager> sessionProvider,
            final ProviderUtils.Provider<HelpCenterUrlBuilder> configProvider,
            final ProviderUtils.Provider<DataConversionErrors.CustomTabsLauncher> contextProvider) {
        return new AnalyticsFactory7(sessionProvider, configProvider, contextProvider);
    }

    /**
     * Static entry point that skips the providers. Arguments go in locale manager, URL builder,
     * tabs launcher order.
     */
    public static HelpCenterLauncher provideAnalytics(HelpCenterLocaleManager session,
                                                      HelpCenterUrlBuilder config,
                                                      DataConversionErrors.CustomTabsLauncher context) {
        return ProviderUtils.Preconditions.checkNotNull(SupportProvidersModule.instance.provideHelpCenterLauncher(session, config, context));
    }

    @Override
    public HelpCenterLauncher get() {
        return provideAnalytics(sessionProvider.get(), configProvider.get(), contextProvider.get());
    }
}
