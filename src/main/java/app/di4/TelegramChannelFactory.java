/*
 * Builds TelegramChannelLauncher values for the Dagger graph from five providers: a Context, an
 * AnalyticsTracker, a TelegramChannelConfig, a UserProfileManager and a ReviewerModeChecker.
 * create stores the providers without resolving them, and get() later pulls one value from each
 * and forwards them to SupportFactory.INSTANCE.provideTelegramChannelInteractor through
 * provideValue. provideValue is static so the same construction can run with ready-made arguments,
 * and it turns a null module result into a NullPointerException via Preconditions.checkNotNull. No
 * instance is remembered between calls, so each get() runs the module method afresh.
 */
package app.di4;

import android.content.Context;

import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import com.mimenex.trading.modules.support.external.telegram.TelegramChannelConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.profile.UserProfileManager;
import app.reviewmode.ReviewerModeChecker;
import app.support.telegram.TelegramChannelLauncher;

/**
 * Factory for {@link TelegramNotifier.TelegramChannelLauncher}
 */
public final class TelegramChannelFactory implements Factory<TelegramChannelLauncher> {

    /**
     * Resolved lazily; get() asks it for a Context each time a launcher is requested.
     */
    private final Provider<Context> contextProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<TelegramChannelConfig> telegramConfigProvider;

    private final Provider<UserProfileManager> fourthProvider;

    /**
     * Fifth argument to the module; it must stay last in both provideValue and get() so that
     * positions line up.
     */
    private final Provider<ReviewerModeChecker> fifthProvider;

    /**
     * Only reachable through create; assigns each provider to its field with no checks.
     */
    private TelegramChannelFactory(
            final Provider<Context> contextProvider,
            final Provider<AnalyticsTracker> analyticsProvider,
            final Provider<TelegramChannelConfig> telegramConfigProvider,
            final Provider<UserProfileManager> fourthProvider,
            final Provider<ReviewerModeChecker> fifthProvider
    ) {
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.telegramConfigProvider = telegramConfigProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    /**
     *
     * @param contextProvider supplies the Context
     * @param analyticsProvider supplies the AnalyticsTracker
     * @param telegramConfigProvider supplies the TelegramChannelConfig
     * @param fourthProvider supplies the UserProfileManager
     * @param fifthProvider supplies the ReviewerModeChecker
     * @return a new factory
     */
    @SuppressWarnings("WeakerAccess")
    public static TelegramChannelFactory create(
            final Provider<Context> contextProvider,
            final Provider<AnalyticsTracker> analyticsProvider,
            final Provider<TelegramChannelConfig> telegramConfigProvider,
            final Provider<UserProfileManager> fourthProvider,
            final Provider<ReviewerModeChecker> fifthProvider
    ) {
        return new TelegramChannelFactory(
                contextProvider,
                analyticsProvider,
                telegramConfigProvider,
                fourthProvider,
                fifthProvider
        );
    }

    /**
     * Creates a TelegramChannelLauncher through the support module
     *
     * @return the checked module result
     */
    public static TelegramChannelLauncher provideValue(final Context first, final AnalyticsTracker second, final TelegramChannelConfig third, final UserProfileManager fourth, final ReviewerModeChecker fifth) {
        // Argument order here must match the module method's parameter order, since swapping two
        // arguments of different types would not compile but reordering the fields would not
        // change this call.
        return Preconditions.checkNotNull(SupportFactory.INSTANCE.provideTelegramChannelInteractor(first, second, third, fourth, fifth));
    }

    @Override
    public TelegramChannelLauncher get() {
        // Each provider is queried once, in field order; an exception from any of them ends the
        // call before the module runs.
        return provideValue(
                contextProvider.get(),
                analyticsProvider.get(),
                telegramConfigProvider.get(),
                fourthProvider.get(),
                fifthProvider.get()
        );
    }
}
