package app.di4;

import android.content.Context;

import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import com.mimenex.trading.modules.support.external.telegram.TelegramChannelConfig;

/**
 * Factory for {@link TelegramNotifier.TelegramChannelLauncher}
 */
public final class TelegramChannelFactory implements ProviderUtils.Factory2<TelegramNotifier.TelegramChannelLauncher> {

    private final ProviderUtils.Provider<Context> contextProvider;

    private final ProviderUtils.Provider<AnalyticsTracker> analyticsProvider;

    private final ProviderUtils.Provider<TelegramChannelConfig> telegramConfigProvider;

    private final ProviderUtils.Provider<ProfileFeature.UserProfileManager> fourthProvider;

    private final ProviderUtils.Provider<ReviewerMode.ReviewerModeChecker> fifthProvider;

    /**
     * Private so only create() builds it; the five providers are held unresolved, so nothing is
     * looked up at construction.
     */
    private TelegramChannelFactory(
            final ProviderUtils.Provider<Context> contextProvider,
            final ProviderUtils.Provider<AnalyticsTracker> analyticsProvider,
            final ProviderUtils.Provider<TelegramChannelConfig> telegramConfigProvider,
            final ProviderUtils.Provider<ProfileFeature.UserProfileManager> fourthProvider,
            final ProviderUtils.Provider<ReviewerMode.ReviewerModeChecker> fifthProvider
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
            final ProviderUtils.Provider<Context> contextProvider,
            final ProviderUtils.Provider<AnalyticsTracker> analyticsProvider,
            final ProviderUtils.Provider<TelegramChannelConfig> telegramConfigProvider,
            final ProviderUtils.Provider<ProfileFeature.UserProfileManager> fourthProvider,
            final ProviderUtils.Provider<ReviewerMode.ReviewerModeChecker> fifthProvider
    ) {
        // Argument order must match the constructor's; all five types differ, so a swap fails to
        // compile rather than wiring the wrong dependency.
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
    public static TelegramNotifier.TelegramChannelLauncher provideValue(final Context first, final AnalyticsTracker second, final TelegramChannelConfig third, final ProfileFeature.UserProfileManager fourth, final ReviewerMode.ReviewerModeChecker fifth) {
        // Static entry point for callers that already hold all five values; the module's
        // provideTelegramChannelInteractor result is returned typed as a TelegramChannelLauncher.
        return ProviderUtils.Preconditions.checkNotNull(SupportFactory.instance.provideTelegramChannelInteractor(first, second, third, fourth, fifth));
    }

    @Override
    public TelegramNotifier.TelegramChannelLauncher get() {
        // Lookups run left to right: context, analytics, Telegram config, profile manager,
        // reviewer checker. A throwing provider skips the rest, and every call repeats all five.
        return provideValue(
                contextProvider.get(),
                analyticsProvider.get(),
                telegramConfigProvider.get(),
                fourthProvider.get(),
                fifthProvider.get()
        );
    }
}
