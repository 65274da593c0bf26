/*
 * Builds the SignInController by passing the app coroutine scope, a Context and the SocialAuthFlow
 * to SocialAuthProviders.
 */
package app.providers;

import android.content.Context;
import app.auth.google.SignInController;
import app.auth.google.SocialAuthFlow;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class GoogleSignInProvider {
    /**
     * Takes ready instances rather than providers, so callers resolve dependencies first; a null
     * result throws NullPointerException.
     */
    public static SignInController create(CoroutineScope appScope, Context context, SocialAuthFlow socialAuthFlow) {
        return Preconditions.checkNotNullFromProvides(SocialAuthProviders.INSTANCE.createSocialAuthProvider(appScope, context, socialAuthFlow));
    }
}
