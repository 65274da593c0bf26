/*
 * Builds the authentication object graph: validators, session storage, profile and auth flows,
 * sign-in and sign-up strategies, and settings built from Gson and the remote config loader. Each
 * function constructs a new instance from its arguments and keeps no state, so sharing one
 * instance between consumers depends on the caller reusing the value it got. Session data moves
 * from UserSessionPrefs through UserSessionRepository into UserSessionUseCase, which feeds both
 * ProfileInteractor and AuthFlow, and AuthFlow then backs both the sign-in and sign-up strategies.
 * Products must be built bottom-up: SignUpGuard before AttestationAvailabilityConfig, that config
 * before AttestationInteractor, and that interactor before SignUpUseCase.
 */
package app.providers

import android.content.Context
import RenbeTo.AccountManager
import dagger.Lazy
import app.auth.AuthConfigRepository
import app.auth.ConfigRepositories
import app.auth.SignUpGuard
import app.auth.flow.SessionResetAction
import app.auth.google.RegionOAuthConfig
import app.auth.google.SocialNetworkProvider
import app.auth.popup.AuthPreferences
import app.integrity.IntegrityTokenProvider
import app.integrity.NonceRepository
import app.integrity.NonceTokenSource
import app.providers.AppLoadingLogger
import network.ApiServices
import app.profile.AuthFlow
import app.profile.AuthRepository
import app.profile.NativeSourceParams
import app.profile.ProfileInteractor
import app.profile.UserProfileManager
import app.providers.RemoteConfigLoader
import app.session.UserSessionPrefs
import app.session.UserSessionRepository
import app.session.UserSessionUseCase
import app.signup.AttestationInteractor
import app.signup.SignUpRepository
import app.signup.SignUpRequestFactory
import app.signup.SignUpUseCase
import app.providers.TrackTokenUseCase
import auth.signin.SignInInteractor
import auth.signin.SignInRequestFactory
import auth.signin.SignInUseCase
import auth.signin.SignInUseCase2
import auth.token2.TokenManager
import com.google.gson.Gson
import com.mimenex.trading.common.analitycs.UserAnalyticsTracker
import com.mimenex.trading.models.auth.AttestationAvailabilityConfig
import com.mimenex.trading.modules.authorization.socialNetworks.SocialSignUpConfig
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricUseCase
import retry.BackoffPolicy
import retry.ExponentialBackoff
import validation.EmailValidator
import validation.PasswordValidator

object AuthModule {

    /**
     * The EmailValidator is an input to both provideGuardedSignInUseCase and provideSignUpUseCase,
     * so one instance can serve both flows.
     */
    fun provideEmailValidator(context: Context): EmailValidator {
        return EmailValidator(context)
    }

    fun providePasswordValidator(context: Context): PasswordValidator {
        return PasswordValidator(context)
    }

    /**
     * The returned SignUpGuard is also required by provideAttestationAvailabilityConfig, so it has
     * to exist before that config is built.
     */
    fun provideAuthConfigUseCase(authConfigRepository: AuthConfigRepository): SignUpGuard {
        return SignUpGuard(authConfigRepository)
    }

    fun provideDefaultHelper(): AuthPreferences {
        return AuthPreferences()
    }

    /**
     * Callers see only the BackoffPolicy type, so changing the implementation here changes the
     * policy given to provideSignInStrategy without touching its signature.
     */
    fun provideBackOffPolicy(): BackoffPolicy {
        return ExponentialBackoff()
    }

    fun provideUserSessionPrefs(): UserSessionPrefs {
        return UserSessionPrefs()
    }

    /**
     * Second link of the session chain: the repository wraps the prefs and is itself wrapped by
     * provideUserSessionUseCase.
     */
    fun provideUserSessionRepository(userSessionPrefs: UserSessionPrefs): UserSessionRepository {
        return UserSessionRepository(userSessionPrefs)
    }

    fun provideUserSessionUseCase(userSessionRepository: UserSessionRepository): UserSessionUseCase {
        return UserSessionUseCase(userSessionRepository)
    }

    fun provideAuthTokenStorage(context: Context): NativeSourceParams {
        return NativeSourceParams(context)
    }

    fun provideAuthLoader(
        apiServiceProvider: ApiServices,
        appInfoProvider: NativeSourceParams,
        appLoadingLogger: AppLoadingLogger,
    ): AuthRepository {
        return AuthRepository(apiServiceProvider, appInfoProvider, appLoadingLogger)
    }

    /**
     * dagger.Lazy defers creating AccountManager until get() is first called on it, so building
     * ProfileInteractor does not force an AccountManager to be created.
     */
    fun provideProfileInteractor(
        authTokenUseCase: TokenManager,
        accountTypeManager: Lazy<AccountManager>,
        profileRepository: UserProfileManager,
        userSessionUseCase: UserSessionUseCase
    ): ProfileInteractor {
        return ProfileInteractor(
            authTokenUseCase,
            accountTypeManager,
            profileRepository,
            userSessionUseCase
        )
    }

    /**
     * AuthFlow joins the repository, profile interactor, analytics and session use case; the same
     * AuthFlow is a dependency of both provideSignInStrategy and provideSignUpStrategy.
     */
    fun provideAuthUseCase(
        authLoader: AuthRepository,
        profileInteractor: ProfileInteractor,
        userSessionAnalyticsUseCase: UserAnalyticsTracker,
        userSessionUseCase: UserSessionUseCase,
        clickStreamMetricUseCase: ClickStreamMetricUseCase
    ): AuthFlow {
        return AuthFlow(
            authLoader,
            profileInteractor,
            userSessionAnalyticsUseCase,
            userSessionUseCase,
            clickStreamMetricUseCase
        )
    }

    /**
     * Wraps the SignInUseCase from provideSignInStrategy together with the email validator, so
     * that strategy must be created first.
     */
    fun provideGuardedSignInUseCase(
        emailValidator: EmailValidator,
        guardedSignInStrategy: SignInUseCase
    ): SignInUseCase2 {
        return SignInUseCase2(emailValidator, guardedSignInStrategy)
    }

    /**
     * Callers get the integrity provider only through the NonceTokenSource type.
     */
    fun provideAttestationStore(context: Context): NonceTokenSource {
        return IntegrityTokenProvider(context)
    }

    fun provideSignInStrategy(
        authUseCase: AuthFlow,
        backOffPolicy: BackoffPolicy,
        signInRequestMapper: SignInRequestFactory,
        attestationRepository: NonceRepository
    ): SignInUseCase {
        // The concrete SignInInteractor is handed out as SignInUseCase, the type that
        // provideGuardedSignInUseCase takes.
        return SignInInteractor(
            authUseCase,
            backOffPolicy,
            signInRequestMapper,
            attestationRepository
        )
    }

    fun provideSignUpStrategy(
        authUseCase: AuthFlow,
        trackTokenUseCase: TrackTokenUseCase,
        signInRequestMapper: SignUpRequestFactory,
        attestationRepository: NonceRepository,
        attestationAvailabilityConfig: AttestationAvailabilityConfig,
    ): SignUpRepository {
        // AttestationInteractor is returned as SignUpRepository; its AttestationAvailabilityConfig
        // argument depends on SignUpGuard, so both are built before this call.
        return AttestationInteractor(
            authUseCase,
            trackTokenUseCase,
            signInRequestMapper,
            attestationRepository,
            attestationAvailabilityConfig,
        )
    }

    fun provideSocialNetworkProvider(
        regionOAuthConfig: RegionOAuthConfig,
        socialSignUpConfig: SocialSignUpConfig,
    ): SocialNetworkProvider {
        return SocialNetworkProvider(regionOAuthConfig, socialSignUpConfig)
    }

    /**
     * singUpStrategy is the SignUpRepository from provideSignUpStrategy; both validators are
     * passed alongside it and the config repositories.
     */
    fun provideSignUpUseCase(
        configRepository: ConfigRepositories,
        singUpStrategy: SignUpRepository,
        passwordValidator: PasswordValidator,
        emailValidator: EmailValidator
    ): SignUpUseCase {
        return SignUpUseCase(configRepository, singUpStrategy, passwordValidator, emailValidator)
    }

    /**
     * The result feeds provideSocialNetworkProvider, so this config is built before the provider.
     */
    fun provideSocialSignUpConfig(gson: Gson, remoteConfigLoader: RemoteConfigLoader): SocialSignUpConfig {
        return SocialSignUpConfig(gson, remoteConfigLoader)
    }

    fun provideDefaultSource(): SessionResetAction {
        return SessionResetAction()
    }

    /**
     * Uses the same Gson and RemoteConfigLoader types as the social sign-up config, plus the
     * SignUpGuard from provideAuthConfigUseCase.
     */
    fun provideAttestationAvailabilityConfig(
        gson: Gson,
        remoteConfigLoader: RemoteConfigLoader,
        authConfigUseCase: SignUpGuard,
    ): AttestationAvailabilityConfig {
        return AttestationAvailabilityConfig(gson, remoteConfigLoader, authConfigUseCase)
    }
}
