/*
 * Wires the two-factor authentication graph as five singletons. TwoFactorRepository-style loading
 * and SocialAuthFlow form TwoFactorLoginController, while SignInUseCase and TwoFactorAuthVerifier
 * form LoginHandler. TwoFactorAuthMapper is built from Context. Those three, plus
 * HelpCenterNavigator, feed TwoFactorAuthViewModel. TwoFactorAuthErrorHandler is built from
 * NavigationController and ReviewerModeChecker, and nothing else in this module uses it.
 */
package app.providers

import android.content.Context
import app.auth.google.SocialAuthFlow
import app.auth2.LoginHandler
import app.auth2.ReviewerModeChecker
import app.auth2.TwoFactorAuthErrorHandler
import app.auth2.TwoFactorAuthRepository
import app.auth2.TwoFactorLoginController
import app.fullscreen.NavigationController
import app.helpcenter.HelpCenterNavigator
import app.helpcenter.TwoFactorAuthMapper
import app.helpcenter.TwoFactorAuthViewModel
import auth.TwoFactorAuthVerifier
import auth.signin.SignInUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object TwoFactorAuthModule2 {

    @Provides
    @Singleton
    fun provideSocialAuthTwoFactorUseCase(
        twoFactorAuthLoader: TwoFactorAuthRepository,
        socialAuthInteractor: SocialAuthFlow,
    ): TwoFactorLoginController {
        return TwoFactorLoginController(
            twoFactorAuthLoader = twoFactorAuthLoader,
            socialAuthInteractor = socialAuthInteractor,
        )
    }

    /**
     * This is the only binding here that no other provider in the module consumes; it must be
     * requested elsewhere to be created.
     */
    @Provides
    @Singleton
    fun provideTwoFactorAuthAvailabilityUseCase(
        fullscreenController: NavigationController,
        twoFactorAuthAvailabilityConfig: ReviewerModeChecker,
    ): TwoFactorAuthErrorHandler {
        return TwoFactorAuthErrorHandler(
            fullscreenController = fullscreenController,
            twoFactorAuthAvailabilityConfig = twoFactorAuthAvailabilityConfig
        )
    }

    /**
     * The returned LoginHandler is the same instance that provideTwoFactorAuthPresenter receives
     * as signInTwoFactorAuthUseCase.
     */
    @Provides
    @Singleton
    fun provideSignInTwoFactorAuthUseCase(
        signInStrategy: SignInUseCase,
        twoFactorAuthTokenUseCase: TwoFactorAuthVerifier,
    ): LoginHandler {
        return LoginHandler(
            signInStrategy = signInStrategy,
            twoFactorAuthTokenUseCase = twoFactorAuthTokenUseCase
        )
    }

    /**
     * The mapper takes only Context from the graph and is passed to the view model below.
     */
    @Provides
    @Singleton
    fun provideTwoFactorAuthMapper(
        context: Context
    ): TwoFactorAuthMapper {
        return TwoFactorAuthMapper(
            context = context
        )
    }

    @Provides
    @Singleton
    fun provideTwoFactorAuthPresenter(
        signInTwoFactorAuthUseCase: LoginHandler,
        socialAuthTwoFactorAuthUseCase: TwoFactorLoginController,
        twoFactorAuthMapper: TwoFactorAuthMapper,
        twoFactorAuthHelpCenterUseCase: HelpCenterNavigator
    ): TwoFactorAuthViewModel {
        return TwoFactorAuthViewModel(
            signInTwoFactorAuthUseCase = signInTwoFactorAuthUseCase,
            socialAuthTwoFactorAuthUseCase = socialAuthTwoFactorAuthUseCase,
            twoFactorAuthMapper = twoFactorAuthMapper,
            twoFactorAuthHelpCenterUseCase = twoFactorAuthHelpCenterUseCase,
        )
    }
}
