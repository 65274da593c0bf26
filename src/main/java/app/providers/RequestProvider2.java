/*
 * Builds a TwoFactorAuthViewModel by passing a login handler, a two-factor login controller, a
 * mapper and a help-center navigator unchanged to
 * TwoFactorAuthModule2.provideTwoFactorAuthPresenter. A null result throws NullPointerException.
 */
package app.providers;

import app.auth2.LoginHandler;
import app.auth2.TwoFactorLoginController;
import app.helpcenter.HelpCenterNavigator;
import app.helpcenter.TwoFactorAuthMapper;
import app.helpcenter.TwoFactorAuthViewModel;
import dagger.internal.Preconditions;

public final class RequestProvider2 {
  public static TwoFactorAuthViewModel provideRequest(LoginHandler loginHandler,
      TwoFactorLoginController twoFactorLoginController, TwoFactorAuthMapper twoFactorAuthMapper,
      HelpCenterNavigator helpCenterNavigator) {
    return Preconditions.checkNotNull(TwoFactorAuthModule2.INSTANCE.provideTwoFactorAuthPresenter(loginHandler, twoFactorLoginController, twoFactorAuthMapper, helpCenterNavigator));
  }
}
