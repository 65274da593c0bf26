/*
 * Produces a SignInController by passing the coroutine scope, context, profile params builder and
 * auth flow straight to SocialAuthProviders, and rejects a null result with a
 * NullPointerException.
 */
package app.providers;

import android.content.Context;
import app.auth.google.SignInController;
import app.auth.google.SocialAuthFlow;
import app.profile.ProfileParamsBuilder;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class ContextBoundFactory2 {

    public static SignInController provideBound(CoroutineScope scope, Context context, ProfileParamsBuilder appsFlyer, SocialAuthFlow authFlow) {
        return Preconditions.checkNotNull(SocialAuthProviders.INSTANCE.createSocialLoginStrategy(scope, context, appsFlyer, authFlow));
    }
}
