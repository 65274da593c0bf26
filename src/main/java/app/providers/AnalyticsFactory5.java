/*
 * Supplies a ResetPasswordUseCase by passing an email validator, an analytics tracker and a
 * password-remind use case to UseCaseModule.INSTANCE.provideResetPasswordPresenter, and fails with
 * NullPointerException if that returns null.
 */
package app.providers;

import app.profile.PasswordRemindUseCase;
import app.reset2.ResetPasswordUseCase;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import validation.EmailValidator;
import dagger.internal.Preconditions;

public final class AnalyticsFactory5 {
  public static ResetPasswordUseCase create(EmailValidator emailValidator, AnalyticsTracker analyticsTracker, PasswordRemindUseCase passwordRemindUseCase) {
    return Preconditions.checkNotNull(UseCaseModule.INSTANCE.provideResetPasswordPresenter(emailValidator, analyticsTracker, passwordRemindUseCase));
  }
}
