/*
 * Supplies a SentryEventLogger built from seven dependencies: the Android Context, locale,
 * profile, a what's-new use case and three preference stores. The factory holds one Provider per
 * dependency. get() resolves all seven on every call and hands them to provideTradingService,
 * which delegates construction to ServicesModule.Companion.createStatusStore. Nothing is cached in
 * this class.
 */
package app.di;

import android.content.Context;
import app.browser.tabs.CommonPreferences;
import app.locale.LocaleManager;
import app.logging.SentryEventLogger;
import app.profile.UserProfileManager;
import app.status.UserStatusPreferences;
import app.trading.screens.ChartPreferences;
import connectivity.UnseenWhatsNewPostsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory2 implementation for SentryEventLogger
 */
public final class TradingServiceFactory implements Factory<SentryEventLogger> {

    private final Provider<Context> context;
    private final Provider<LocaleManager> dealsProvider;
    private final Provider<UserProfileManager> settingsProvider;
    private final Provider<UnseenWhatsNewPostsUseCase> sessionProvider;
    /**
     * These names do not match their types either: clientProvider supplies CommonPreferences,
     * storeProvider UserStatusPreferences and contextProvider ChartPreferences, so read each field
     * by its type.
     */
    private final Provider<CommonPreferences> clientProvider;
    private final Provider<UserStatusPreferences> storeProvider;
    private final Provider<ChartPreferences> contextProvider;

    private TradingServiceFactory(
        Provider<Context> context,
        Provider<LocaleManager> dealsProvider,
        Provider<UserProfileManager> settingsProvider,
        Provider<UnseenWhatsNewPostsUseCase> sessionProvider,
        Provider<CommonPreferences> clientProvider,
        Provider<UserStatusPreferences> storeProvider,
        Provider<ChartPreferences> contextProvider
    ) {
        this.context = context;
        this.dealsProvider = dealsProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Arguments are matched by position, not by name: the LocaleManager arrives as dealsProvider,
     * the UnseenWhatsNewPostsUseCase as sessionProvider. Keep this order the same in the constructor,
     * provideTradingService and get().
     */
    public static TradingServiceFactory create(
        Provider<Context> context,
        Provider<LocaleManager> dealsProvider,
        Provider<UserProfileManager> settingsProvider,
        Provider<UnseenWhatsNewPostsUseCase> sessionProvider,
        Provider<CommonPreferences> clientProvider,
        Provider<UserStatusPreferences> storeProvider,
        Provider<ChartPreferences> contextProvider
    ) {
        return new TradingServiceFactory(
            context, dealsProvider, settingsProvider,
            sessionProvider, clientProvider, storeProvider, contextProvider
        );
    }

    /**
     * Takes already-resolved values and is the only place where the seven arguments are forwarded,
     * in this same order, to createStatusStore.
     */
    public static SentryEventLogger provideTradingService(
        Context context,
        LocaleManager dealsManager,
        UserProfileManager settingsManager,
        UnseenWhatsNewPostsUseCase sessionPreferences,
        CommonPreferences clientPreferences,
        UserStatusPreferences userStatusPreferences,
        ChartPreferences contextPreferences
    ) {
        // checkNotNull throws a NullPointerException if createStatusStore returns null, so a
        // caller never receives a null logger.
        return Preconditions.checkNotNull(
            ServicesModule.Companion.createStatusStore(
                context, dealsManager, settingsManager,
                sessionPreferences, clientPreferences,
                userStatusPreferences, contextPreferences
            )
        );
    }

    @Override
    public SentryEventLogger get() {
        // All seven providers are resolved before the logger is built, so an exception from any
        // provider propagates and createStatusStore is not reached.
        return provideTradingService(
            context.get(), dealsProvider.get(), settingsProvider.get(),
            sessionProvider.get(), clientProvider.get(),
            storeProvider.get(), contextProvider.get()
        );
    }
}
