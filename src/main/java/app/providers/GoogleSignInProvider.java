package app.providers;

import android.content.Context;
import app.auth.google.GoogleSignInController;
import app.auth.google.SocialAuthFlow;

public final class GoogleSignInProvider implements Providers.Factory2<GoogleSignInController> {
    /**
     * Holds no providers, unlike the other factories here; callers pass all three values straight
     * in.
     */
    public static GoogleSignInController create(CoroutineScopes.AppScope appScope, Context context, SocialAuthFlow socialAuthFlow) {
        return Providers.Wrappers.wrap(SocialAuthProviders.INSTANCE.createSocialAuthProvider(appScope, context, socialAuthFlow));
    }
}
