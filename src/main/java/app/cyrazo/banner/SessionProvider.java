/*
 * Builds a CyraZoBannerViewModel for an action type and string id from seven dagger Providers
 * stored at construction. DelegatingFactory calls createSession, which resolves each provider and
 * hands the results, with both arguments, to the static createViewModel, which calls the
 * constructor. This is the same pattern ContextProvider follows for the asset banner, with a
 * different set of dependencies.
 */
package app.cyrazo.banner;

import app.cashier.CashierLauncher;
import app.core2.ServerTimeProvider;
import app.fullscreen.NavigationController;
import app.profile.UserProfileManager;
import app.sheet.SheetController;
import com.mimenex.trading.common.analitycs.IncreaseProfitAnalytics;
import com.mimenex.trading.modules.cyraZo.info.IxdaRexScreen;
import cyrazo.banner.BannerTimerMapper;
import dagger.internal.Provider;

/**
 * The field names do not describe their types: userProvider supplies a BannerTimerMapper,
 * tokenProvider a ServerTimeProvider, timeProvider a UserProfileManager, and so on. Read each
 * field by its declared type.
 */
public final class SessionProvider {
  private final Provider<BannerTimerMapper> userProvider;

  private final Provider<ServerTimeProvider> tokenProvider;

  private final Provider<CashierLauncher> apiProvider;

  private final Provider<UserProfileManager> timeProvider;

  private final Provider<NavigationController> requestProvider;

  private final Provider<IncreaseProfitAnalytics> infoProvider;

  private final Provider<SheetController> loggerProvider;

  /**
   * The constructor is private, so the static create method is the only entry point. Providers are
   * stored without null checks.
   */
  private SessionProvider(Provider<BannerTimerMapper> userProvider,
      Provider<ServerTimeProvider> tokenProvider, Provider<CashierLauncher> apiProvider,
      Provider<UserProfileManager> timeProvider, Provider<NavigationController> requestProvider,
      Provider<IncreaseProfitAnalytics> infoProvider, Provider<SheetController> loggerProvider) {
    this.userProvider = userProvider;
    this.tokenProvider = tokenProvider;
    this.apiProvider = apiProvider;
    this.timeProvider = timeProvider;
    this.requestProvider = requestProvider;
    this.infoProvider = infoProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Calls get() on all seven providers afresh for every view model. The action type and id come
   * first and are passed unchanged.
   */
  public CyraZoBannerViewModel createSession(IxdaRexScreen.ActionType actionType, String id) {
    return createViewModel(actionType, id, userProvider.get(), tokenProvider.get(), apiProvider.get(), timeProvider.get(), requestProvider.get(), infoProvider.get(), loggerProvider.get());
  }

  /**
   * The parameter order must stay aligned with the constructor, createSession and createViewModel,
   * because values are forwarded positionally.
   */
  public static SessionProvider create(Provider<BannerTimerMapper> userProvider,
      Provider<ServerTimeProvider> tokenProvider, Provider<CashierLauncher> apiProvider,
      Provider<UserProfileManager> timeProvider, Provider<NavigationController> requestProvider,
      Provider<IncreaseProfitAnalytics> infoProvider, Provider<SheetController> loggerProvider) {
    return new SessionProvider(userProvider, tokenProvider, apiProvider, timeProvider, requestProvider, infoProvider, loggerProvider);
  }

  /**
   * Static, so it uses no stored providers. Callers pass resolved instances directly, and nulls
   * reach the view model constructor unchecked.
   */
  public static CyraZoBannerViewModel createViewModel(IxdaRexScreen.ActionType actionType, String id,
      BannerTimerMapper userProvider, ServerTimeProvider tokenProvider, CashierLauncher apiProvider,
      UserProfileManager timeProvider, NavigationController requestProvider,
      IncreaseProfitAnalytics infoProvider, SheetController loggerProvider) {
    return new CyraZoBannerViewModel(actionType, id, userProvider, tokenProvider, apiProvider, timeProvider, requestProvider, infoProvider, loggerProvider);
  }
}
