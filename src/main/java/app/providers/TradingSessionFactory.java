/*
 * Produces an app.auth.twofactor.TwoFactorAuthWarning from a CoroutineScope, a
 * NavigationController, a ReviewerModeChecker and a TwoFactorAuthStatusStore. create keeps one
 * provider for each, and get reads all four and passes them to the static provide, which delegates
 * to TwoFactorAuthModule.INSTANCE.
 */
package app.providers;

import app.auth.twofactor2.TwoFactorAuthStatusStore;
import app.fullscreen.NavigationController;
import app.auth2.ReviewerModeChecker;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TradingSessionFactory implements Factory<app.auth.twofactor.TwoFactorAuthWarning> {
  /**
   * Supplies the CoroutineScope, which provide receives as its session parameter.
   */
  private final Provider<CoroutineScope> sessionProvider;

  /**
   * Supplies the NavigationController, which provide receives as its clock parameter.
   */
  private final Provider<NavigationController> clockProvider;

  /**
   * Supplies the ReviewerModeChecker, which is received as market.
   */
  private final Provider<ReviewerModeChecker> marketProvider;

  /**
   * Supplies the TwoFactorAuthStatusStore, which is received as account, the last argument.
   */
  private final Provider<TwoFactorAuthStatusStore> accountProvider;

  private TradingSessionFactory(Provider<CoroutineScope> sessionProvider, Provider<NavigationController> clockProvider, Provider<ReviewerModeChecker> marketProvider, Provider<TwoFactorAuthStatusStore> accountProvider) {
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
    this.marketProvider = marketProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public app.auth.twofactor.TwoFactorAuthWarning get() {
    // All four providers are queried on every call, left to right, before provide runs.
    return provide(sessionProvider.get(), clockProvider.get(), marketProvider.get(), accountProvider.get());
  }

  public static TradingSessionFactory create(Provider<CoroutineScope> sessionProvider, Provider<NavigationController> clockProvider, Provider<ReviewerModeChecker> marketProvider, Provider<TwoFactorAuthStatusStore> accountProvider) {
    return new TradingSessionFactory(sessionProvider, clockProvider, marketProvider, accountProvider);
  }

  public static app.auth.twofactor.TwoFactorAuthWarning provide(CoroutineScope session, NavigationController clock,
      ReviewerModeChecker market, TwoFactorAuthStatusStore account) {
    // The instance comes from newTwoFactorAuthPresenter, which is called again on each get(). It
    // passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(TwoFactorAuthModule.INSTANCE.newTwoFactorAuthPresenter(session, clock, market, account));
  }
}
