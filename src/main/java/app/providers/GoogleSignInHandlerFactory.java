package app.providers;

import app.auth.google.GoogleSignInHandler;
import app.auth.google.SocialAuthFlow;
import app.providers.AppScope;
import app.di.Factory2;
import app.di.Preconditions;

/**
 * Holds no providers; callers pass the AppScope and SocialAuthFlow straight to
 * provideSignInHandler.
 */
public final class GoogleSignInHandlerFactory implements Factory2<GoogleSignInHandler> {
    public static GoogleSignInHandler provideSignInHandler(AppScope firstValue,
                                                           SocialAuthFlow coordinator) {
        return Preconditions.checkNotNull(
                SocialAuthProviders.INSTANCE.createSocialLoginStrategyBasic(firstValue, coordinator));
    }
}
