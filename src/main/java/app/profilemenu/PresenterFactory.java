/*
 * Builds a ProfileMenuViewModel from sixteen dependencies, each supplied through its own Dagger
 * Provider. create stores the providers in a factory. Each later call to get asks every provider
 * for one value and passes the results to newInstance, which hands them to the view model
 * constructor in the same order. Apart from the stored providers, calls share no state, so whether
 * two view models share a dependency depends only on how each provider is bound. newInstance can
 * also be called on its own when the dependencies are already at hand.
 */
package app.profilemenu;

import app.fullscreen.NavigationController;

import app.flags.FeatureFlags;

import app.payments2.PaymentAvailability;

import app.profile.UserProfileManager;

import app.profile.menu2.ProfileMenu;

import app.support.telegram.TelegramChannelLauncher;

import app.support.telegram.TelegramChatLauncher;

import app.tabs.TabNavigator;

import com.mimenex.trading.common.analitycs.AnalyticsTracker;

import com.mimenex.trading.common.analitycs.ProfileAnalytics;

import help.article.HelpCenterLauncher;

import help.article.HelpCenterLocaleManager;

import legal.consent.LegalDocumentsCommand;



import support.chat.SupportChatLauncher;

import support.chat.TradingGate;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implementing Factory lets the dependency graph ask for a ProfileMenuViewModel through get
 * without knowing what the view model needs.
 */
public final class PresenterFactory implements Factory<ProfileMenuViewModel> {
    /**
     * Supplies the first constructor argument. Here and in the next three fields, the Provider's
     * type parameter, not the field name, tells what the field holds: this one yields a
     * ProfileMenu.
     */
    private final Provider<ProfileMenu> injectorProvider;

    private final Provider<TabNavigator> paramsProvider;

    private final Provider<TelegramChatLauncher> fragmentProvider;

    private final Provider<NavigationController> dataProvider;

    private final Provider<LegalDocumentsCommand> legalDocumentsCommandProvider;

    private final Provider<TelegramChannelLauncher> telegramChannelLauncherProvider;

    private final Provider<HelpCenterLauncher> helpCenterLauncherProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<SupportChatLauncher> supportChatLauncherProvider;

    private final Provider<TradingGate> tradingGateProvider;

    private final Provider<PaymentAvailability> paymentAvailabilityProvider;

    /**
     * Yields a UserProfileManager, which is passed as the twelfth constructor argument.
     */
    private final Provider<UserProfileManager> profileRepositoryProvider;

    private final Provider<FeatureFlags> featureFlagsProvider;

    private final Provider<HelpCenterLocaleManager> helpCenterLocaleManagerProvider;

    private final Provider<ProfileMenuBadges> profileMenuBadgesProvider;

    private final Provider<ProfileAnalytics> profileAnalyticsProvider;

    /**
     * Private, so instances come only from create. It only stores the providers and calls none of
     * them, so no dependency is resolved until get runs.
     */
    private PresenterFactory(Provider<ProfileMenu> injectorProvider, Provider<TabNavigator> paramsProvider, Provider<TelegramChatLauncher> fragmentProvider, Provider<NavigationController> dataProvider, Provider<LegalDocumentsCommand> legalDocumentsCommandProvider, Provider<TelegramChannelLauncher> telegramChannelLauncherProvider, Provider<HelpCenterLauncher> helpCenterLauncherProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<SupportChatLauncher> supportChatLauncherProvider, Provider<TradingGate> tradingGateProvider, Provider<PaymentAvailability> paymentAvailabilityProvider, Provider<UserProfileManager> profileRepositoryProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<HelpCenterLocaleManager> helpCenterLocaleManagerProvider, Provider<ProfileMenuBadges> profileMenuBadgesProvider, Provider<ProfileAnalytics> profileAnalyticsProvider) {
        this.injectorProvider = injectorProvider;
        this.paramsProvider = paramsProvider;
        this.fragmentProvider = fragmentProvider;
        this.dataProvider = dataProvider;
        this.legalDocumentsCommandProvider = legalDocumentsCommandProvider;
        this.telegramChannelLauncherProvider = telegramChannelLauncherProvider;
        this.helpCenterLauncherProvider = helpCenterLauncherProvider;
        this.analyticsProvider = analyticsProvider;
        this.supportChatLauncherProvider = supportChatLauncherProvider;
        this.tradingGateProvider = tradingGateProvider;
        this.paymentAvailabilityProvider = paymentAvailabilityProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.helpCenterLocaleManagerProvider = helpCenterLocaleManagerProvider;
        this.profileMenuBadgesProvider = profileMenuBadgesProvider;
        this.profileAnalyticsProvider = profileAnalyticsProvider;
    }

    /**
     * Passes the sixteen providers straight through in order. Each has a distinct type parameter,
     * so putting them in the wrong order fails to compile instead of silently crossing two
     * dependencies.
     */
    public static PresenterFactory create(Provider<ProfileMenu> injectorProvider, Provider<TabNavigator> paramsProvider, Provider<TelegramChatLauncher> fragmentProvider, Provider<NavigationController> dataProvider, Provider<LegalDocumentsCommand> legalDocumentsCommandProvider, Provider<TelegramChannelLauncher> telegramChannelLauncherProvider, Provider<HelpCenterLauncher> helpCenterLauncherProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<SupportChatLauncher> supportChatLauncherProvider, Provider<TradingGate> tradingGateProvider, Provider<PaymentAvailability> paymentAvailabilityProvider, Provider<UserProfileManager> profileRepositoryProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<HelpCenterLocaleManager> helpCenterLocaleManagerProvider, Provider<ProfileMenuBadges> profileMenuBadgesProvider, Provider<ProfileAnalytics> profileAnalyticsProvider) {
        return new PresenterFactory(injectorProvider, paramsProvider, fragmentProvider, dataProvider, legalDocumentsCommandProvider, telegramChannelLauncherProvider, helpCenterLauncherProvider, analyticsProvider, supportChatLauncherProvider, tradingGateProvider, paymentAvailabilityProvider, profileRepositoryProvider, featureFlagsProvider, helpCenterLocaleManagerProvider, profileMenuBadgesProvider, profileAnalyticsProvider);
    }

    /**
     * Builds the view model from values already resolved, with no provider involved, and passes
     * them on in parameter order. Any change to the view model constructor's parameters has to be
     * repeated here, in create, in the constructor above and in get.
     */
    public static ProfileMenuViewModel newInstance(ProfileMenu injector, TabNavigator params, TelegramChatLauncher fragment, NavigationController data, LegalDocumentsCommand legalDocumentsCommand, TelegramChannelLauncher telegramChannelLauncher, HelpCenterLauncher helpCenterLauncher, AnalyticsTracker analytics, SupportChatLauncher supportChatLauncher, TradingGate tradingGate, PaymentAvailability paymentAvailability, UserProfileManager profileRepository, FeatureFlags featureFlags, HelpCenterLocaleManager helpCenterLocaleManager, ProfileMenuBadges profileMenuBadges, ProfileAnalytics profileAnalytics) {
        return new ProfileMenuViewModel(injector, params, fragment, data, legalDocumentsCommand, telegramChannelLauncher, helpCenterLauncher, analytics, supportChatLauncher, tradingGate, paymentAvailability, profileRepository, featureFlags, helpCenterLocaleManager, profileMenuBadges, profileAnalytics);
    }

    /**
     * Returns a new ProfileMenuViewModel on every call, because newInstance always uses new.
     */
    @Override
    public ProfileMenuViewModel get() {
        // Java evaluates arguments left to right, so the providers are asked in field order, each
        // exactly once per call. Each one yields whatever its binding gives at that moment: a
        // fresh object for an unscoped binding, or the same shared object for a scoped one. If any
        // provider throws, no view model is built.
        return newInstance(injectorProvider.get(), paramsProvider.get(), fragmentProvider.get(), dataProvider.get(), legalDocumentsCommandProvider.get(), telegramChannelLauncherProvider.get(), helpCenterLauncherProvider.get(), analyticsProvider.get(), supportChatLauncherProvider.get(), tradingGateProvider.get(), paymentAvailabilityProvider.get(), profileRepositoryProvider.get(), featureFlagsProvider.get(), helpCenterLocaleManagerProvider.get(), profileMenuBadgesProvider.get(), profileAnalyticsProvider.get());
    }
}
