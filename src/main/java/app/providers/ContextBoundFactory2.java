package app.providers;

import android.content.Context;
import app.auth.google.GoogleSignInLauncher;
import app.auth.google.SocialAuthFlow;
import app.profile.AppsFlyerParams;
import di.Factory2;
import di.Preconditions;
import app.providers.AppScope;

public final class ContextBoundFactory2 implements Factory2<GoogleSignInLauncher> {

    /**
     * Arguments go to createSocialLoginStrategy in this same order, and the result passes through
     * checkNotNull before returning.
     */
    public static GoogleSignInLauncher provideBound(AppScope scope, Context context, AppsFlyerParams appsFlyer, SocialAuthFlow authFlow) {
        return Preconditions.checkNotNull(SocialAuthProviders.INSTANCE.createSocialLoginStrategy(scope, context, appsFlyer, authFlow));
    }
}
