package app.providers;

import app.auth.twofactor2.TwoFactorAuthStatusStore;
import dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh;
import dO3sh1eCQPa.WLhDpxralsz2meu4hxM;
import dO3sh1eCQPa.z9Dv4niie8ki;
import app.fullscreen.NavigationController;
import app.auth2.ReviewerModeChecker;
import kotlinx.coroutines.CoroutineScope;

/**
 * Despite its name, this class supplies a TwoFactorAuthWarning. Field names such as clockProvider
 * and marketProvider do not describe the types they hold.
 */
public final class TradingSessionFactory implements z9Dv4niie8ki<app.auth.twofactor.TwoFactorAuthWarning> {
  private final EXYIxBJ7Qk2YhMoqh<CoroutineScopes.AppScope> sessionProvider;

  private final EXYIxBJ7Qk2YhMoqh<NavigationController> clockProvider;

  private final EXYIxBJ7Qk2YhMoqh<ReviewerModeChecker> marketProvider;

  private final EXYIxBJ7Qk2YhMoqh<TwoFactorAuthStatusStore> accountProvider;

  private TradingSessionFactory(EXYIxBJ7Qk2YhMoqh<CoroutineScopes.AppScope> sessionProvider, EXYIxBJ7Qk2YhMoqh<NavigationController> clockProvider, EXYIxBJ7Qk2YhMoqh<ReviewerModeChecker> marketProvider, EXYIxBJ7Qk2YhMoqh<TwoFactorAuthStatusStore> accountProvider) {
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
    this.marketProvider = marketProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public app.auth.twofactor.TwoFactorAuthWarning get() {
    // Providers resolve in this order: app scope, navigation controller, reviewer-mode checker,
    // then status store. The order matches the parameters of provide.
    return provide(sessionProvider.get(), clockProvider.get(), marketProvider.get(), accountProvider.get());
  }

  public static TradingSessionFactory create(EXYIxBJ7Qk2YhMoqh<CoroutineScopes.AppScope> sessionProvider, EXYIxBJ7Qk2YhMoqh<NavigationController> clockProvider, EXYIxBJ7Qk2YhMoqh<ReviewerModeChecker> marketProvider, EXYIxBJ7Qk2YhMoqh<TwoFactorAuthStatusStore> accountProvider) {
    return new TradingSessionFactory(sessionProvider, clockProvider, marketProvider, accountProvider);
  }

  public static app.auth.twofactor.TwoFactorAuthWarning provide(CoroutineScopes.AppScope session, NavigationController clock,
      ReviewerModeChecker market, TwoFactorAuthStatusStore account) {
    // The instance comes from newTwoFactorAuthPresenter, which is called again on each get(). It
    // passes through WLhDpxralsz2meu4hxM.evWq7ToOEBINw before it is returned.
    return WLhDpxralsz2meu4hxM.evWq7ToOEBINw(TwoFactorAuthModule.instance.newTwoFactorAuthPresenter(session, clock, market, account));
  }
}
