package app.providers;

import auth.TwoFactorAuthVerifier;
import auth.TwoFactorManager;
import dO3sh1eCQPa.WLhDpxralsz2meu4hxM;
import dO3sh1eCQPa.z9Dv4niie8ki;

public final class CombinedValueFactory implements z9Dv4niie8ki<TwoFactorAuthVerifier> {
  /**
   * Builds a TwoFactorAuthVerifier from a time source and a manager. It takes plain values, not
   * providers.
   */
  public static TwoFactorAuthVerifier create(ServerTime.TimeSource time, TwoFactorManager manager) {
    return WLhDpxralsz2meu4hxM.evWq7ToOEBINw(UseCaseFactory.instance.createTwoFactorAuthTokenUseCase(time, manager));
  }
}
