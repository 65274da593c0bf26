package app.providers;

import android.content.Context;
import app.inject.Factory2;
import app.inject.Wrappers;
import validation.EmailValidator;

public final class ContextProviderFactory3 implements Factory2<EmailValidator> {
    /**
     * This is a static entry only. The Context is handed to AuthModule, and its validator is
     * returned through Wrappers.wrap.
     */
    public static EmailValidator provide(Context context) {
        EmailValidator emailValidator = AuthModule.instance.provideEmailValidator(context);
        return Wrappers.wrap(emailValidator);
    }
}
