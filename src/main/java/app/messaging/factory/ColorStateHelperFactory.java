/*
 * A dependency factory that builds a ProfileStatusToolbarViewModel from seven providers, despite
 * the class and method names. create only stores the providers. Each get() call asks every
 * provider for a value and passes the results to newColorStateHelper, which returns a fresh view
 * model. Field names do not match what the fields hold, such as stateHelperProvider supplying the
 * toolbar mapper, so the parameter order, not the names, decides which dependency goes into which
 * constructor slot.
 */
package app.messaging.factory;


import app.badge2.ProfileStatusBadge;
import app.profile.UserProfileManager;
import app.tabs.TabNavigator;

import com.mimenex.trading.common.analitycs.ProfileStatusAnalytics;

import profile.toolbar.ProfileStatusToolbarMapper;

import support.chat.SupportChatLauncher;
import support.chat.TradingGate;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ColorStateHelperFactory implements Factory<ProfileStatusToolbarViewModel> {
    private final Provider<ProfileStatusToolbarMapper> stateHelperProvider;
    private final Provider<SupportChatLauncher> resourcesProvider;
    private final Provider<UserProfileManager> sessionProvider;
    private final Provider<ProfileStatusBadge> colorProvider;
    private final Provider<TradingGate> themeProvider;
    private final Provider<TabNavigator> configProvider;
    private final Provider<ProfileStatusAnalytics> analyticsProvider;

    /**
     * Private, so instances come only from create; the providers are kept as they are, not
     * resolved.
     */
    private ColorStateHelperFactory(Provider<ProfileStatusToolbarMapper> stateHelperProvider, Provider<SupportChatLauncher> resourcesProvider, Provider<UserProfileManager> sessionProvider, Provider<ProfileStatusBadge> colorProvider, Provider<TradingGate> themeProvider, Provider<TabNavigator> configProvider, Provider<ProfileStatusAnalytics> analyticsProvider) {
        this.stateHelperProvider = stateHelperProvider;
        this.resourcesProvider = resourcesProvider;
        this.sessionProvider = sessionProvider;
        this.colorProvider = colorProvider;
        this.themeProvider = themeProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public ProfileStatusToolbarViewModel get() {
        return newColorStateHelper(stateHelperProvider.get(), resourcesProvider.get(), sessionProvider.get(), colorProvider.get(), themeProvider.get(), configProvider.get(), analyticsProvider.get());
    }

    public static ColorStateHelperFactory create(Provider<ProfileStatusToolbarMapper> stateHelperProvider, Provider<SupportChatLauncher> resourcesProvider, Provider<UserProfileManager> sessionProvider, Provider<ProfileStatusBadge> colorProvider, Provider<TradingGate> themeProvider, Provider<TabNavigator> configProvider, Provider<ProfileStatusAnalytics> analyticsProvider) {
        return new ColorStateHelperFactory(stateHelperProvider, resourcesProvider, sessionProvider, colorProvider, themeProvider, configProvider, analyticsProvider);
    }

    /**
     * Lets a caller build the view model directly from values it already has, without using
     * providers.
     */
    public static ProfileStatusToolbarViewModel newColorStateHelper(ProfileStatusToolbarMapper uiStateMapper, SupportChatLauncher resources, UserProfileManager session, ProfileStatusBadge color, TradingGate theme, TabNavigator config, ProfileStatusAnalytics analytics) {
        return new ProfileStatusToolbarViewModel(uiStateMapper, resources, session, color, theme, config, analytics);
    }
}
