/*
 * Builds SettingsViewModel instances for Dagger from twelve providers, one for each constructor
 * argument. The create method only stores the providers. Each get() call then takes one value from
 * every provider and passes them in a fixed order to newInstance, which calls the
 * SettingsViewModel constructor directly.
 */
package app.settings;


import app.appearance.AppearanceAvailabilityGate;

import app.auth.twofactor2.TwoFactorAuthStatusStore;

import app.auth2.ReviewerModeChecker;

import app.auth2.SecuritySettingsLauncher;

import app.deals.nav.DealsNavigator;

import app.notifications.settings.NotificationSettingsAvailabilityUseCase;

import app.tabs.TabNavigator;

import app.verification.VerificationStatusChecker;

import com.mimenex.trading.common.analitycs.ProfileAnalytics;

import settings.menu.SettingsMenuBuilder;

import verification.UserVerificationTracker;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The field names do not describe what each provider supplies, so go by the generic type: for
 * example, contextProvider yields a SettingsMenuBuilder and fallbackProvider yields a
 * SettingsNavItem.
 */
public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
  private final Provider<SettingsMenuBuilder> contextProvider;

  private final Provider<TabNavigator> preferencesProvider;

  private final Provider<TwoFactorAuthStatusStore> stateProvider;

  private final Provider<SecuritySettingsLauncher> dispatcherProvider;

  private final Provider<UserVerificationTracker> repositoryProvider;

  private final Provider<DealsNavigator> settingsProvider;

  private final Provider<ProfileAnalytics> analyticsProvider;

  private final Provider<ReviewerModeChecker> loggerProvider;

  private final Provider<VerificationStatusChecker> schedulerProvider;

  private final Provider<NotificationSettingsAvailabilityUseCase> networkProvider;

  private final Provider<AppearanceAvailabilityGate> qualifiedProvider;

  private final Provider<SettingsNavItem> fallbackProvider;

  /**
   * Private, so instances come only through create. It stores the providers without calling any of
   * them, so no dependency is resolved until get() runs.
   */
  private SettingsViewModelFactory(Provider<SettingsMenuBuilder> contextProvider,
      Provider<TabNavigator> preferencesProvider,
      Provider<TwoFactorAuthStatusStore> stateProvider,
      Provider<SecuritySettingsLauncher> dispatcherProvider,
      Provider<UserVerificationTracker> repositoryProvider,
      Provider<DealsNavigator> settingsProvider,
      Provider<ProfileAnalytics> analyticsProvider,
      Provider<ReviewerModeChecker> loggerProvider,
      Provider<VerificationStatusChecker> schedulerProvider,
      Provider<NotificationSettingsAvailabilityUseCase> networkProvider,
      Provider<AppearanceAvailabilityGate> qualifiedProvider,
      Provider<SettingsNavItem> fallbackProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.stateProvider = stateProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.networkProvider = networkProvider;
    this.qualifiedProvider = qualifiedProvider;
    this.fallbackProvider = fallbackProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(contextProvider.get(), preferencesProvider.get(), stateProvider.get(), dispatcherProvider.get(), repositoryProvider.get(), settingsProvider.get(), analyticsProvider.get(), loggerProvider.get(), schedulerProvider.get(), networkProvider.get(), qualifiedProvider.get(), fallbackProvider.get());
  }

  /**
   * Every parameter has a distinct type, so passing the providers in the wrong order fails to
   * compile instead of silently swapping dependencies.
   */
  public static SettingsViewModelFactory create(
      Provider<SettingsMenuBuilder> contextProvider,
      Provider<TabNavigator> preferencesProvider,
      Provider<TwoFactorAuthStatusStore> stateProvider,
      Provider<SecuritySettingsLauncher> dispatcherProvider,
      Provider<UserVerificationTracker> repositoryProvider,
      Provider<DealsNavigator> settingsProvider,
      Provider<ProfileAnalytics> analyticsProvider,
      Provider<ReviewerModeChecker> loggerProvider,
      Provider<VerificationStatusChecker> schedulerProvider,
      Provider<NotificationSettingsAvailabilityUseCase> networkProvider,
      Provider<AppearanceAvailabilityGate> qualifiedProvider,
      Provider<SettingsNavItem> fallbackProvider) {
    return new SettingsViewModelFactory(contextProvider, preferencesProvider, stateProvider, dispatcherProvider, repositoryProvider, settingsProvider, analyticsProvider, loggerProvider, schedulerProvider, networkProvider, qualifiedProvider, fallbackProvider);
  }

  /**
   * Passes its arguments straight through in the same order and checks none of them for null, so
   * null handling is left to the SettingsViewModel constructor.
   */
  public static SettingsViewModel newInstance(SettingsMenuBuilder context,
      TabNavigator preferences, TwoFactorAuthStatusStore state,
      SecuritySettingsLauncher dispatcher, UserVerificationTracker repository, DealsNavigator settings,
      ProfileAnalytics analytics, ReviewerModeChecker logger,
      VerificationStatusChecker scheduler, NotificationSettingsAvailabilityUseCase network,
      AppearanceAvailabilityGate qualified, SettingsNavItem fallback) {
    return new SettingsViewModel(context, preferences, state, dispatcher, repository, settings, analytics, logger, scheduler, network, qualified, fallback);
  }
}
