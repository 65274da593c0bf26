/*
 * Builds a SignUpUseCase from the config and sign-up repositories and the password and email
 * validators, through the AuthModule singleton.
 */
package app.providers;

import app.signup.SignUpRepository;
import app.signup.SignUpUseCase;
import validation.EmailValidator;
import validation.PasswordValidator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.auth.ConfigRepositories;

public final class ChartSeriesProviderFactory implements Factory<SignUpUseCase> {

    public static SignUpUseCase provideChartSeries(
            ConfigRepositories configRepository, SignUpRepository signUpRepository, PasswordValidator passwordValidator, EmailValidator emailValidator) {
        // Arguments reach provideSignUpUseCase in the order received. A null result raises
        // NullPointerException through checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideSignUpUseCase(configRepository, signUpRepository, passwordValidator, emailValidator));
    }

    @Override
    public SignUpUseCase get() {
        return null;
    }
}
