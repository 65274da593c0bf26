package app.di4;

import android.content.Context;

import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import com.mimenex.trading.modules.support.external.telegram.TelegramChatConfig;
import app.profile.UserProfileManager;
import app.reviewmode.ReviewerModeChecker;
import app.support.telegram.TelegramChatLauncher;

/**
 * Keeps five providers and resolves all of them on every get(). Nothing is cached, so a provider
 * that hands out fresh objects gives each launcher different inputs.
 */
public final class NotifierFactory implements ProviderUtils.Factory2<TelegramChatLauncher> {
    private final ProviderUtils.Provider<Context> contextProvider;

    private final ProviderUtils.Provider<AnalyticsTracker> analyticsProvider;

    private final ProviderUtils.Provider<TelegramChatConfig> configProvider;

    private final ProviderUtils.Provider<UserProfileManager> profileProvider;

    private final ProviderUtils.Provider<ReviewerModeChecker> reviewerModeProvider;

    private NotifierFactory(ProviderUtils.Provider<Context> contextProvider, ProviderUtils.Provider<AnalyticsTracker> analyticsProvider, ProviderUtils.Provider<TelegramChatConfig> configProvider, ProviderUtils.Provider<UserProfileManager> profileProvider, ProviderUtils.Provider<ReviewerModeChecker> reviewerModeProvider) {
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
        this.profileProvider = profileProvider;
        this.reviewerModeProvider = reviewerModeProvider;
    }

    public static NotifierFactory create(ProviderUtils.Provider<Context> contextProvider, ProviderUtils.Provider<AnalyticsTracker> analyticsProvider, ProviderUtils.Provider<TelegramChatConfig> configProvider, ProviderUtils.Provider<UserProfileManager> profileProvider, ProviderUtils.Provider<ReviewerModeChecker> reviewerModeProvider) {
        return new NotifierFactory(contextProvider, analyticsProvider, configProvider, profileProvider, reviewerModeProvider);
    }

    /**
     * Static entry for callers that already hold the five values; the argument order must match
     * provideTelegramChatInteractor.
     */
    public static TelegramChatLauncher createNotifier(Context context, AnalyticsTracker analytics, TelegramChatConfig config, UserProfileManager profile, ReviewerModeChecker reviewerMode) {
        return ProviderUtils.Preconditions.checkNotNull(SupportFactory.instance.provideTelegramChatInteractor(context, analytics, config, profile, reviewerMode));
    }

    @Override
    public TelegramChatLauncher get() {
        // Java evaluates arguments left to right, so the providers run in field order: context,
        // analytics, config, profile, reviewer mode.
        return createNotifier(contextProvider.get(), analyticsProvider.get(), configProvider.get(), profileProvider.get(), reviewerModeProvider.get());
    }
}
