/*
 * Constructs sign-in, sign-up, password-reset and welcome-stories objects purely by passing
 * dependencies into constructors, with no other logic. Several outputs here are inputs to other
 * methods here. The SocialButtonsViewModel goes to both the sign-in and sign-up builders, the
 * PasswordRemindUseCase to the ResetPasswordUseCase, and the StoryPlayerFactory and
 * WelcomeStoriesAvailabilityUseCase to the WelcomeStoriesPresenter, so those must exist first.
 * NavigationController is taken by three builders and ConfigRepositories by two.
 */
package app.providers

import android.content.Context
import app.auth.ConfigRepositories
import app.auth.google.SocialButtonsViewModel
import app.auth.google.SocialNetworkProvider
import app.auth.flow.ScreenOrientationFactory
import app.calendar.toggle.ChipHeightResolver
import kotlinx.coroutines.CoroutineScope
import app.core2.LogoSet
import mitaTec.CurrencyPickerViewModel
import app.fullscreen.NavigationController
import app.flags.FeatureFlags
import network.ApiServices
import app.payments2.PaymentAvailabilityConfig
import app.profile.PasswordRemindUseCase
import app.reset2.ResetPasswordUseCase
import app.reviewmode.ReviewerModeChecker
import app.signup.SignUpBlockLabels
import app.signup.SignUpUseCase
import app.signup.SignUpViewModel
import app.misarex.restriction.MisaRexAvailability
import auth.signin.SignInPresenter2
import auth.signin.SignInUseCase2
import auth.signin.SignUpPromptFormatter
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import legal.consent.LegalLinksBuilder
import onboarding.stories.StoryPlayerFactory
import onboarding.stories.WelcomeStoriesAvailabilityUseCase
import onboarding.stories.WelcomeStoriesPresenter
import onboarding.stories.WelcomeStoryFramesProvider
import validation.EmailValidator

@Suppress("unused")
internal object UseCaseModule {

    /**
     * Takes the ChipHeightResolver that provideFeatureToggle builds from FeatureFlags.
     */
    fun provideAuthorizationScreenOrientation(
        authorizationScreenOrientationConfig: ChipHeightResolver
    ): ScreenOrientationFactory {
        return ScreenOrientationFactory(authorizationScreenOrientationConfig)
    }

    /**
     * The SignUpPromptFormatter comes from provideSignInMapper and the SocialButtonsViewModel from
     * provideSocialNetworksUseCase. All four values pass straight through in declaration order.
     */
    fun provideSignInPresenter(
        signInUseCase: SignInUseCase2,
        signInMapper: SignUpPromptFormatter,
        fullscreenController: NavigationController,
        socialButtonsUseCase: SocialButtonsViewModel
    ): SignInPresenter2 {
        return SignInPresenter2(
            signInUseCase,
            signInMapper,
            fullscreenController,
            socialButtonsUseCase
        )
    }

    /**
     * Returns a SignUpViewModel. Its CurrencyPickerViewModel and SignUpBlockLabels come from
     * provideCurrencyUseCase and provideSignUpMapper, and the ConfigRepositories given here is
     * also what the currency picker receives.
     */
    fun provideSignUpPresenter(
        currencyUseCase: CurrencyPickerViewModel,
        legalDocumentsInteractor: LegalLinksBuilder,
        signUpMapper: SignUpBlockLabels,
        fullscreenController: NavigationController,
        signUpUseCase: SignUpUseCase,
        socialButtonsUseCase: SocialButtonsViewModel,
        configRepository: ConfigRepositories
    ): SignUpViewModel {
        return SignUpViewModel(
            currencyUseCase,
            legalDocumentsInteractor,
            signUpMapper,
            fullscreenController,
            signUpUseCase,
            socialButtonsUseCase,
            configRepository
        )
    }

    /**
     * The StoryPlayerFactory comes from provideLogoMapper, built from a LogoSet, and the
     * availability object from provideWelcomeStoriesAvailabilityUseCase.
     */
    fun provideWelcomeStoriesPresenter(
        fullscreenController: NavigationController,
        welcomeStoriesMapper: StoryPlayerFactory,
        welcomeStoriesAvailabilityUseCase: WelcomeStoriesAvailabilityUseCase,
        welcomeStoryFramesProvider: WelcomeStoryFramesProvider
    ): WelcomeStoriesPresenter {
        return WelcomeStoriesPresenter(
            fullscreenController,
            welcomeStoriesMapper,
            welcomeStoriesAvailabilityUseCase,
            welcomeStoryFramesProvider
        )
    }

    /**
     * The single SocialNetworkProvider dependency decides what both sign-in and sign-up receive as
     * social buttons.
     */
    fun provideSocialNetworksUseCase(
        socialNetworksAvailabilityUseCase: SocialNetworkProvider
    ): SocialButtonsViewModel {
        return SocialButtonsViewModel(socialNetworksAvailabilityUseCase)
    }

    fun provideResetPasswordLoader(
        apiServiceProvider: ApiServices
    ): PasswordRemindUseCase {
        return PasswordRemindUseCase(apiServiceProvider)
    }

    /**
     * Bundles PaymentAvailabilityConfig, MisaRexAvailability and ReviewerModeChecker into one
     * object. How they are combined is left to WelcomeStoriesAvailabilityUseCase.
     */
    fun provideWelcomeStoriesAvailabilityUseCase(
        paymentsAvailabilityConfig: PaymentAvailabilityConfig,
        tradingToolsAvailabilityConfig: MisaRexAvailability,
        reviewerModeAvailabilityUseCase: ReviewerModeChecker
    ): WelcomeStoriesAvailabilityUseCase {
        return WelcomeStoriesAvailabilityUseCase(
            paymentsAvailabilityConfig,
            tradingToolsAvailabilityConfig,
            reviewerModeAvailabilityUseCase
        )
    }

    fun provideFeatureToggle(featureToggle: FeatureFlags): ChipHeightResolver {
        return ChipHeightResolver(featureToggle)
    }

    /**
     * Takes the PasswordRemindUseCase that provideResetPasswordLoader builds from ApiServices,
     * plus the validator and analytics tracker, in constructor order.
     */
    fun provideResetPasswordPresenter(
        emailValidator: EmailValidator,
        appAnalytics: AnalyticsTracker,
        resetPasswordLoader: PasswordRemindUseCase
    ): ResetPasswordUseCase {
        return ResetPasswordUseCase(emailValidator, appAnalytics, resetPasswordLoader)
    }

    fun provideLogoMapper(
        logoProvider: LogoSet
    ): StoryPlayerFactory {
        return StoryPlayerFactory(logoProvider)
    }

    /**
     * Receives the Context directly, as provideSignUpMapper does for SignUpBlockLabels.
     */
    fun provideSignInMapper(context: Context): SignUpPromptFormatter {
        return SignUpPromptFormatter(context)
    }

    /**
     * The CoroutineScope is supplied by the caller rather than created here. The
     * ConfigRepositories is the same type that provideSignUpPresenter receives.
     */
    fun provideCurrencyUseCase(
        scope: CoroutineScope,
        configRepository: ConfigRepositories
    ): CurrencyPickerViewModel {
        return CurrencyPickerViewModel(scope, configRepository)
    }

    fun provideSignUpMapper(context: Context): SignUpBlockLabels {
        return SignUpBlockLabels(context)
    }
}
