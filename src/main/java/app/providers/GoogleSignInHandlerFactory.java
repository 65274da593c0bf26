/*
 * Creates a SignInController by forwarding a CoroutineScope and a SocialAuthFlow to
 * SocialAuthProviders.INSTANCE.createSocialLoginStrategyBasic.
 */
package app.providers;

import app.auth.google.SignInController;
import app.auth.google.SocialAuthFlow;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

/**
 * Holds no providers; callers pass the CoroutineScope and SocialAuthFlow straight to
 * provideSignInHandler.
 */
public final class GoogleSignInHandlerFactory {
    public static SignInController provideSignInHandler(CoroutineScope firstValue,
                                                           SocialAuthFlow coordinator) {
        // checkNotNull turns a null controller into a NullPointerException at creation time.
        return Preconditions.checkNotNull(
                SocialAuthProviders.INSTANCE.createSocialLoginStrategyBasic(firstValue, coordinator));
    }
}
