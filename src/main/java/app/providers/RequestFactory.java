package app.providers;

import app.auth.popup.AuthCallbacks.EmailTransformer;
import auth.signin.SignInRequestFactory;

public final class RequestFactory implements Providers.Factory2<SignInRequestFactory> {
    /**
     * Holds no state. The email transformer goes to createEmailValidator on the given
     * AppProviders.
     */
    public static SignInRequestFactory create(AppProviders appProviders, EmailTransformer emailTransformer) {
        return Providers.Wrappers.wrap(appProviders.createEmailValidator(emailTransformer));
    }
}
