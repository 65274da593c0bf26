package app.providers;

import app.signup.SignUpRepository;
import app.signup.SignUpStrategy;
import validation.EmailValidator;
import validation.PasswordValidator;

public final class ChartSeriesProviderFactory implements dO3sh1eCQPa.z9Dv4niie8ki<SignUpStrategy> {

    /**
     * Builds a SignUpStrategy through AuthModule.provideSignUpUseCase, passing the four
     * dependencies in the order received.
     */
    public static SignUpStrategy provideChartSeries(
            ConfigRepositories.ConfigRepository configRepository, SignUpRepository signUpRepository, PasswordValidator passwordValidator, EmailValidator emailValidator) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(AuthModule.INSTANCE.provideSignUpUseCase(configRepository, signUpRepository, passwordValidator, emailValidator));
    }

    @Override
    public SignUpStrategy get() {
        return null;
    }
}
