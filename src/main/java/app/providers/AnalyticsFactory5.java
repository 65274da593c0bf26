package app.providers;

import app.profile.PasswordRemindUseCase;
import app.reset2.ResetPasswordUseCase;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import validation.EmailValidator;

/**
 * This class holds no providers. create forwards its three dependencies to
 * provideResetPasswordPresenter and passes the result through checkNotNull.
 */
public final class AnalyticsFactory5 implements Providers.Factory2<ResetPasswordUseCase> {
  public static ResetPasswordUseCase create(EmailValidator emailValidator, AnalyticsTracker analyticsTracker, PasswordRemindUseCase passwordRemindUseCase) {
    return Providers.Wrappers.checkNotNull(UseCaseModule.instance.provideResetPasswordPresenter(emailValidator, analyticsTracker, passwordRemindUseCase));
  }
}
