/*
 * Supplies a LegalLinkLauncher by passing five dependencies to
 * SupportProvidersModule.INSTANCE.provideExternalLegalDocumentsUseCase: a RemoteConfigReader, a
 * LegalContentProvider, a CustomTabsLauncher, a PolicyPathProvider and a ReviewerModeChecker. The
 * create method captures one provider per dependency. Each get() reads all five in declaration
 * order and forwards them through the static provideLegalLinkLauncher. Each call builds a new
 * result, as nothing is stored in this class.
 */
package app.providers;

import legal.consent.LegalLinkLauncher;
import legal.consent.LegalContentProvider;
import WellaRo.RemoteConfigReader;
import legal.consent.PolicyPathProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.browser.tabs.CustomTabsLauncher;
import app.reviewmode.ReviewerModeChecker;

public final class SessionInfoFactory implements Factory<LegalLinkLauncher> {
    /**
     * Each provider is tied to its dependency by type, not by field name; for example,
     * timerProvider carries the PolicyPathProvider and loggerProvider carries the
     * ReviewerModeChecker.
     */
    private final Provider<RemoteConfigReader> sessionProvider;

    private final Provider<LegalContentProvider> paramsProvider;

    private final Provider<CustomTabsLauncher> clientProvider;

    private final Provider<PolicyPathProvider> timerProvider;

    private final Provider<ReviewerModeChecker> loggerProvider;

    private SessionInfoFactory(final Provider<RemoteConfigReader> sessionProvider,
                               final Provider<LegalContentProvider> paramsProvider,
                               final Provider<CustomTabsLauncher> clientProvider,
                               final Provider<PolicyPathProvider> timerProvider,
                               final Provider<ReviewerModeChecker> loggerProvider) {
        this.sessionProvider = sessionProvider;
        this.paramsProvider = paramsProvider;
        this.clientProvider = clientProvider;
        this.timerProvider = timerProvider;
        this.loggerProvider = loggerProvider;
    }

    public static SessionInfoFactory create(
            final Provider<RemoteConfigReader> sessionProvider,
            final Provider<LegalContentProvider> paramsProvider,
            final Provider<CustomTabsLauncher> clientProvider,
            final Provider<PolicyPathProvider> timerProvider,
            final Provider<ReviewerModeChecker> loggerProvider) {
        return new SessionInfoFactory(sessionProvider, paramsProvider, clientProvider, timerProvider, loggerProvider);
    }

    public static LegalLinkLauncher provideLegalLinkLauncher(RemoteConfigReader session,
                                                             LegalContentProvider params,
                                                             CustomTabsLauncher client,
                                                             PolicyPathProvider timer,
                                                             ReviewerModeChecker logger) {
        // checkNotNull throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNull(SupportProvidersModule.INSTANCE.provideExternalLegalDocumentsUseCase(session, params, client, timer, logger));
    }

    @Override
    public LegalLinkLauncher get() {
        // Java evaluates arguments left to right, so sessionProvider is queried first and
        // loggerProvider last, and each position lines up with the module method's parameter of
        // that type.
        return provideLegalLinkLauncher(sessionProvider.get(), paramsProvider.get(), clientProvider.get(), timerProvider.get(), loggerProvider.get());
    }
}
