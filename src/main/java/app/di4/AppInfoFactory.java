/*
 * Supplies an AppInfo to the dependency graph by pulling five dependencies from providers and
 * passing them to SupportFactory's provideChatUserInfoProvider. The static create stores the
 * providers, get resolves them at call time, and createScreen does the building, so it can also be
 * called with objects that are already resolved.
 */
package app.di4;

import android.content.Context;

import app.appinfo.AppInfo;
import app.currency.CurrencyManager;
import app.locale.LocaleManager;
import app.profile.UserProfileManager;
import app.status.StatusViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The fields hold providers, not resolved values, so nothing is fetched until get is called.
 */
public final class AppInfoFactory implements Factory<AppInfo> {
    private final Provider<Context> contextProvider;

    private final Provider<LocaleManager> localeProvider;

    private final Provider<UserProfileManager> profileProvider;

    private final Provider<CurrencyManager> currencyProvider;

    private final Provider<StatusViewModel> statusProvider;

    private AppInfoFactory(Provider<Context> contextProvider, Provider<LocaleManager> localeProvider, Provider<UserProfileManager> profileProvider, Provider<CurrencyManager> currencyProvider, Provider<StatusViewModel> statusProvider) {
        this.contextProvider = contextProvider;
        this.localeProvider = localeProvider;
        this.profileProvider = profileProvider;
        this.currencyProvider = currencyProvider;
        this.statusProvider = statusProvider;
    }

    public static AppInfoFactory create(Provider<Context> contextProvider, Provider<LocaleManager> localeProvider, Provider<UserProfileManager> profileProvider, Provider<CurrencyManager> currencyProvider, Provider<StatusViewModel> statusProvider) {
        return new AppInfoFactory(contextProvider, localeProvider, profileProvider, currencyProvider, statusProvider);
    }

    /**
     * The result goes through checkNotNull, so a null from the provider method fails here with a
     * NullPointerException instead of reaching a consumer.
     */
    public static AppInfo createScreen(Context context, LocaleManager localeManager, UserProfileManager userProfileManager, CurrencyManager currencyManager, StatusViewModel statusViewModel) {
        return Preconditions.checkNotNull(SupportFactory.INSTANCE.provideChatUserInfoProvider(context, localeManager, userProfileManager, currencyManager, statusViewModel));
    }

    @Override
    public AppInfo get() {
        // Java evaluates arguments left to right, so the providers are queried in constructor
        // order; nothing is cached, and each get repeats the whole build.
        return createScreen(contextProvider.get(), localeProvider.get(), profileProvider.get(), currencyProvider.get(), statusProvider.get());
    }
}
