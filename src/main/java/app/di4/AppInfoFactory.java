package app.di4;

import android.content.Context;

import app.appinfo.AppInfo;
import app.currency.CurrencyManager;
import app.locale.LocaleManager;
import app.profile.UserProfileManager;
import app.status.StatusViewModel;

/**
 * Builds AppInfo through the support module's chat user-info provider, from five providers
 * resolved anew on each get(). Nothing here is cached.
 */
public final class AppInfoFactory implements ProviderUtils.Factory2<AppInfo> {
    private final ProviderUtils.Provider<Context> contextProvider;

    private final ProviderUtils.Provider<LocaleManager> localeProvider;

    private final ProviderUtils.Provider<UserProfileManager> profileProvider;

    private final ProviderUtils.Provider<CurrencyManager> currencyProvider;

    private final ProviderUtils.Provider<StatusViewModel> statusProvider;

    private AppInfoFactory(ProviderUtils.Provider<Context> contextProvider, ProviderUtils.Provider<LocaleManager> localeProvider, ProviderUtils.Provider<UserProfileManager> profileProvider, ProviderUtils.Provider<CurrencyManager> currencyProvider, ProviderUtils.Provider<StatusViewModel> statusProvider) {
        this.contextProvider = contextProvider;
        this.localeProvider = localeProvider;
        this.profileProvider = profileProvider;
        this.currencyProvider = currencyProvider;
        this.statusProvider = statusProvider;
    }

    public static AppInfoFactory create(ProviderUtils.Provider<Context> contextProvider, ProviderUtils.Provider<LocaleManager> localeProvider, ProviderUtils.Provider<UserProfileManager> profileProvider, ProviderUtils.Provider<CurrencyManager> currencyProvider, ProviderUtils.Provider<StatusViewModel> statusProvider) {
        return new AppInfoFactory(contextProvider, localeProvider, profileProvider, currencyProvider, statusProvider);
    }

    /**
     * Usable without a factory instance when the five values are already in hand; the parameter
     * order follows provideChatUserInfoProvider.
     */
    public static AppInfo createScreen(Context context, LocaleManager localeManager, UserProfileManager userProfileManager, CurrencyManager currencyManager, StatusViewModel statusViewModel) {
        return ProviderUtils.Preconditions.checkNotNull(SupportFactory.instance.provideChatUserInfoProvider(context, localeManager, userProfileManager, currencyManager, statusViewModel));
    }

    @Override
    public AppInfo get() {
        // Arguments are evaluated left to right, so the providers are queried in declaration
        // order. Reordering changes which provider runs first.
        return createScreen(contextProvider.get(), localeProvider.get(), profileProvider.get(), currencyProvider.get(), statusProvider.get());
    }
}
