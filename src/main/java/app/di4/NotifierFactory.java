/*
 * Builds a TelegramChatLauncher from a context, an analytics tracker, a Telegram chat config, the
 * user profile manager and a reviewer-mode checker, all passed to SupportFactory's
 * provideTelegramChatInteractor. create stores the five providers, and get resolves them and
 * delegates to createNotifier, which can also be called directly with resolved objects.
 */
package app.di4;

import android.content.Context;

import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import com.mimenex.trading.modules.support.external.telegram.TelegramChatConfig;
import app.profile.UserProfileManager;
import app.reviewmode.ReviewerModeChecker;
import app.support.telegram.TelegramChatLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The fields stay as providers, so resolution is deferred until each call to get.
 */
public final class NotifierFactory implements Factory<TelegramChatLauncher> {
    private final Provider<Context> contextProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<TelegramChatConfig> configProvider;

    private final Provider<UserProfileManager> profileProvider;

    private final Provider<ReviewerModeChecker> reviewerModeProvider;

    private NotifierFactory(Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<TelegramChatConfig> configProvider, Provider<UserProfileManager> profileProvider, Provider<ReviewerModeChecker> reviewerModeProvider) {
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
        this.profileProvider = profileProvider;
        this.reviewerModeProvider = reviewerModeProvider;
    }

    public static NotifierFactory create(Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<TelegramChatConfig> configProvider, Provider<UserProfileManager> profileProvider, Provider<ReviewerModeChecker> reviewerModeProvider) {
        return new NotifierFactory(contextProvider, analyticsProvider, configProvider, profileProvider, reviewerModeProvider);
    }

    /**
     * The provider method's result goes through checkNotNull, so a null launcher throws
     * NullPointerException here rather than later at a call site.
     */
    public static TelegramChatLauncher createNotifier(Context context, AnalyticsTracker analytics, TelegramChatConfig config, UserProfileManager profile, ReviewerModeChecker reviewerMode) {
        return Preconditions.checkNotNull(SupportFactory.INSTANCE.provideTelegramChatInteractor(context, analytics, config, profile, reviewerMode));
    }

    @Override
    public TelegramChatLauncher get() {
        // The providers are queried left to right, in constructor order, on every call; this class
        // stores no result between calls.
        return createNotifier(contextProvider.get(), analyticsProvider.get(), configProvider.get(), profileProvider.get(), reviewerModeProvider.get());
    }
}
