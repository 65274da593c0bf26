package app.providers;

import app.auth2.AuthErrorRouter;
import app.fullscreen.NavigationController;

public final class SingleArgFactory implements Providers.Factory2<AuthErrorRouter> {

    public SingleArgFactory() {
    }

    /**
     * Stores nothing; every call reaches the module again, so reuse is up to the caller.
     */
    public static AuthErrorRouter create(final NavigationController navigationController) {
        return Providers.Wrappers.wrap(
                SocialAuthProviders.INSTANCE.createFullscreenHelper(navigationController));
    }

}
