/*
 * Static-only helper that asks an AppProviders instance for a SignInRequestFactory built from an
 * EmailTransformer, rejecting a null result with NullPointerException.
 */
package app.providers;

import app.auth.popup.EmailTransformer;
import auth.signin.SignInRequestFactory;
import dagger.internal.Preconditions;

public final class RequestFactory {
    public static SignInRequestFactory create(AppProviders appProviders, EmailTransformer emailTransformer) {
        return Preconditions.checkNotNullFromProvides(appProviders.createEmailValidator(emailTransformer));
    }
}
