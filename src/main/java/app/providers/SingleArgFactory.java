/*
 * Wraps a NavigationController into an AuthErrorRouter through SocialAuthProviders.INSTANCE, and
 * throws NullPointerException if that call returns null.
 */
package app.providers;

import app.auth2.AuthErrorRouter;
import app.fullscreen.NavigationController;
import dagger.internal.Preconditions;

public final class SingleArgFactory {

    public SingleArgFactory() {
    }

    public static AuthErrorRouter create(final NavigationController navigationController) {
        return Preconditions.checkNotNullFromProvides(
                SocialAuthProviders.INSTANCE.createFullscreenHelper(navigationController));
    }

}
