/*
 * Builds the SocialAuthFlow by forwarding the auth repository, profile params builder, attribution
 * manager, profile feature, session use case, auth error router and email validator to
 * SocialAuthProviders.
 */
package app.providers;

import app.auth.google.SocialAuthFlow;
import app.auth2.AuthErrorRouter;
import app.profile.ProfileFeature;
import app.session.UserSessionUseCase;
import validation.EmailValidator;
import dagger.internal.Preconditions;
import tracking.AttributionManager;
import app.profile.AuthRepository;

public final class SixArgProvider {
  public static SocialAuthFlow create(AuthRepository authRepository,
      app.profile.ProfileParamsBuilder authParams, AttributionManager trackTokenUseCase,
      ProfileFeature profileComponent, UserSessionUseCase userSessionUseCase,
      AuthErrorRouter authErrorRouter, EmailValidator emailValidator) {
    // All seven inputs pass through unchanged; a null result triggers NullPointerException.
    return Preconditions.checkNotNull(SocialAuthProviders.INSTANCE.createSocialAuthInteractor(authRepository, authParams, trackTokenUseCase, profileComponent, userSessionUseCase, authErrorRouter, emailValidator));
  }
}
