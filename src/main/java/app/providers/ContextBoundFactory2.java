package app.providers;

import android.content.Context;
import app.auth.google.GoogleSignInLauncher;
import app.auth.google.SocialAuthFlow;
import app.profile.AppsFlyerParams;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class ContextBoundFactory2 {

    /**
     * Arguments go to createSocialLoginStrategy in this same order, and the result passes through
     * checkNotNull before returning.
     */
    public static GoogleSignInLauncher provideBound(CoroutineScope scope, Context context, AppsFlyerParams appsFlyer, SocialAuthFlow authFlow) {
        return Preconditions.checkNotNull(SocialAuthProviders.INSTANCE.createSocialLoginStrategy(scope, context, appsFlyer, authFlow));
    }
}
