package app.providers;

import app.browser.tabs.DataConversionErrors;
import app.reviewmode.ReviewerMode;
import legal.consent.LegalLinkLauncher;
import legal.consent.LegalTextsLoader;
import legal.consent.PolicyPathProvider;

/**
 * Builds a LegalLinkLauncher from five dependencies. The field names do not match their types, so
 * wire by type parameter rather than by name.
 */
public final class SessionInfoFactory implements ProviderUtils.Factory2<LegalLinkLauncher> {
    private final ProviderUtils.Provider<RemoteConfigReader> sessionProvider;

    private final ProviderUtils.Provider<LegalTextsLoader> paramsProvider;

    private final ProviderUtils.Provider<DataConversionErrors.CustomTabsLauncher> clientProvider;

    private final ProviderUtils.Provider<PolicyPathProvider> timerProvider;

    private final ProviderUtils.Provider<ReviewerMode.ReviewerModeChecker> loggerProvider;

    /**
     * Private so that instances come only from create. The providers are stored, not resolved, so
     * nothing is fetched until get runs.
     */
    private SessionInfoFactory(final ProviderUtils.Provider<RemoteConfigReader> sessionProvider,
                               final ProviderUtils.Provider<LegalTextsLoader> paramsProvider,
                               final ProviderUtils.Provider<DataConversionErrors.CustomTabsLauncher> clientProvider,
                               final ProviderUtils.Provider<PolicyPathProvider> timerProvider,
                               final ProviderUtils.Provider<ReviewerMode.ReviewerModeChecker> loggerProvider) {
        this.sessionProvider = sessionProvider;
        this.paramsProvider = paramsProvider;
        this.clientProvider = clientProvider;
        this.timerProvider = timerProvider;
        this.loggerProvider = loggerProvider;
    }

    public static SessionInfoFactory create(
            final ProviderUtils.Provider<RemoteConfigReader> sessionProvider,
            final ProviderUtils.Provider<LegalTextsLoader> paramsProvider,
            final ProviderUtils.Provider<DataConversionErrors.CustomTabsLauncher> clientProvider,
            final ProviderUtils.Provider<PolicyPathProvider> timerProvider,
            final ProviderUtils.Provider<ReviewerMode.ReviewerModeChecker> loggerProvider) {
        return new SessionInfoFactory(sessionProvider, paramsProvider, clientProvider, timerProvider, loggerProvider);
    }

    /**
     * Static so that callers already holding the five dependencies can build a launcher without a
     * factory. Arguments pass straight through in this order, which must match the module method's
     * parameter order.
     */
    public static LegalLinkLauncher provideLegalLinkLauncher(RemoteConfigReader session,
                                                             LegalTextsLoader params,
                                                             DataConversionErrors.CustomTabsLauncher client,
                                                             PolicyPathProvider timer,
                                                             ReviewerMode.ReviewerModeChecker logger) {
        return ProviderUtils.Preconditions.checkNotNull(SupportProvidersModule.instance.provideExternalLegalDocumentsUseCase(session, params, client, timer, logger));
    }

    @Override
    public LegalLinkLauncher get() {
        return provideLegalLinkLauncher(sessionProvider.get(), paramsProvider.get(), clientProvider.get(), timerProvider.get(), loggerProvider.get());
    }
}
