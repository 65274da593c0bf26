package app.providers;

import app.auth.google.SocialAuthFlow;
import app.auth2.TwoFactorAuthRepository;
import app.auth2.TwoFactorLoginController;

public final class StaticBindingFactory implements ProviderUtils.Factory2<TwoFactorLoginController> {

  /**
   * Static entry only. Both inputs go straight to TwoFactorAuthModule2, and no providers are
   * stored.
   */
  public static TwoFactorLoginController evaluate(
      TwoFactorAuthRepository twoFactorAuthRepository, SocialAuthFlow socialAuthFlow) {
    return ProviderUtils.Preconditions.checkNotNull(TwoFactorAuthModule2.INSTANCE.provideSocialAuthTwoFactorUseCase(twoFactorAuthRepository, socialAuthFlow));
  }
}
