/*
 * Builds IxdaRexViewModel instances from two per-call values, an action type and a times string,
 * plus five dependencies held as dagger Providers. create stores the providers without resolving
 * them. buildInfo then calls get() on each provider and passes the results, in a fixed order, to
 * the static newInfo, which calls the view model constructor. Because get() runs on every
 * buildInfo call, each view model receives whatever instance each provider hands out at that
 * moment.
 */
package com.mimenex.trading.modules.cyraZo.info;

import app.cashier.CashierLauncher;

import com.mimenex.trading.common.analitycs.IncreaseProfitAnalytics;


import app.core2.ServerTimeProvider;
import dagger.internal.Provider;

public final class ProfitInfoComponent {
  private final Provider<IncreaseProfitAnalytics> analytics;

  private final Provider<presentation.UiStateMapper> infoProvider;

  private final Provider<ServerTimeProvider> settings;

  private final Provider<CashierLauncher> config;

  private final Provider<app.profile.UserProfileManager> timer;

  private ProfitInfoComponent(
      Provider<IncreaseProfitAnalytics> analytics,
      Provider<presentation.UiStateMapper> infoProvider,
      Provider<ServerTimeProvider> settings,
      Provider<CashierLauncher> config,
      Provider<app.profile.UserProfileManager> timer) {

    this.analytics = analytics;
    this.infoProvider = infoProvider;
    this.settings = settings;
    this.config = config;
    this.timer = timer;
  }

  /**
   * The constructor is private, so this is the only way to obtain an instance.
   */
  public static ProfitInfoComponent create(
      Provider<IncreaseProfitAnalytics> analytics,
      Provider<presentation.UiStateMapper> infoProvider,
      Provider<ServerTimeProvider> settings,
      Provider<CashierLauncher> config,
      Provider<app.profile.UserProfileManager> timer) {
    return new ProfitInfoComponent(
        analytics, infoProvider, settings, config, timer);
  }

  /**
   * Takes already resolved dependencies, so it can build a view model without going through any
   * Provider.
   */
  public static IxdaRexViewModel newInfo(
      IxdaRexScreen.ActionType actionType,
      String times,
      IncreaseProfitAnalytics analytics,
      presentation.UiStateMapper uiStateMapper,
      ServerTimeProvider settings,
      CashierLauncher config,
      app.profile.UserProfileManager timer) {
    return new IxdaRexViewModel(
        actionType, times, analytics, uiStateMapper, settings, config, timer);
  }

  /**
   * The argument order must match newInfo's parameters: the ServerTimeProvider comes from the
   * settings field, the CashierLauncher from config and the UserProfileManager from timer.
   */
  public IxdaRexViewModel buildInfo(
      IxdaRexScreen.ActionType actionType, String times) {
    return newInfo(
        actionType,
        times,
        analytics.get(),
        infoProvider.get(),
        settings.get(),
        config.get(),
        timer.get());
  }
}
