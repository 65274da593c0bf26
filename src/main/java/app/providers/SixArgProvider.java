package app.providers;

import app.auth.google.SocialAuthFlow;
import app.auth2.AuthErrorRouter;
import app.profile.ProfileFeature;
import app.session.UserSessionUseCase;
import validation.EmailValidator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tracking.AttributionManager;

public final class SixArgProvider implements Factory<SocialAuthFlow> {
  /**
   * Takes seven dependencies and forwards them unchanged, in this order, to
   * createSocialAuthInteractor; each call asks the module again and nothing is cached.
   */
  public static SocialAuthFlow create(ProfileFeature.AuthRepository authRepository,
      ProfileFeature.AuthParams authParams, TrackToken2.TrackTokenUseCase trackTokenUseCase,
      ProfileFeature.ProfileComponent profileComponent, UserSessionUseCase userSessionUseCase,
      AuthErrorRouter authErrorRouter, EmailValidator emailValidator) {
    return Preconditions.checkNotNull(SocialAuthProviders.INSTANCE.createSocialAuthInteractor(authRepository, authParams, trackTokenUseCase, profileComponent, userSessionUseCase, authErrorRouter, emailValidator));
  }
}
