package app.di4;

import android.content.Context;

import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import com.mimenex.trading.modules.support.external.telegram.TelegramChannelConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for {@link TelegramNotifier.TelegramChannelLauncher}
 */
public final class TelegramChannelFactory implements Factory<TelegramNotifier.TelegramChannelLauncher> {

    private final Provider<Context> contextProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<TelegramChannelConfig> telegramConfigProvider;

    private final Provider<ProfileFeature.UserProfileManager> fourthProvider;

    private final Provider<ReviewerMode.ReviewerModeChecker> fifthProvider;

    /**
     * Private so only create() builds it; the five providers are held unresolved, so nothing is
     * looked up at construction.
     */
    private TelegramChannelFactory(
            final Provider<Context> contextProvider,
            final Provider<AnalyticsTracker> analyticsProvider,
            final Provider<TelegramChannelConfig> telegramConfigProvider,
            final Provider<ProfileFeature.UserProfileManager> fourthProvider,
            final Provider<ReviewerMode.ReviewerModeChecker> fifthProvider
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
            final Provider<ProfileFeature.UserProfileManager> fourthProvider,
            final Provider<ReviewerMode.ReviewerModeChecker> fifthProvider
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
        return Preconditions.checkNotNull(SupportFactory.instance.provideTelegramChannelInteractor(first, second, third, fourth, fifth));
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
