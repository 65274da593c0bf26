/*
 * Builds the social-login object graph, with each function calling one constructor and passing its
 * arguments on in the order received. Data flows from SocialAuthMapper into SocialAuthFlow, and
 * that one flow is shared by three SocialLoginStrategy implementations. A map of those strategies,
 * keyed by String, goes to SocialLoginPresenter. SocialAuthUseCase feeds both SocialAuthFlow and
 * the presenter, and AuthErrorRouter is injected into SocialAuthFlow, so mapper, use case and
 * router must exist before the flow, and the flow before any strategy.
 */
package app.providers

import app.profile.AuthRepository
import app.profile.ProfileInteractor
import account.SocialAuthMapper
import account.SocialAuthUseCase
import app.profile.UserProfileManager
import android.content.Context
import app.auth.flow.FacebookSocialAuth
import app.auth.google.ConnectionManager
import app.auth.google.LineAuthProvider
import app.auth.google.SocialAuthFlow
import app.auth.google.SocialLoginPresenter
import app.auth.google.SocialLoginStrategy
import app.auth2.AuthErrorRouter
import app.fullscreen.NavigationController
import app.session.UserSessionUseCase
import app.providers.InstallConversionUseCase
import com.mimenex.trading.common.analitycs.AuthScreenEvents
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter
import com.mimenex.trading.common.analitycs.UserAnalyticsTracker
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricUseCase
import app.providers.AppScope
import app.identity.AdvertisingIdLoader
import app.providers.InstanceIdLoader
import app.providers.TrackTokenUseCase
import app.providers.AppsFlyerIdProvider
import validation.EmailValidator

/**
 * Internal, so it is visible only inside its module; it holds no fields, so a dependency is shared
 * only when the caller passes the same instance to several functions.
 */
internal object SocialAuthProviders {

    /**
     * Unlike createSocialLoginStrategyBasic, this strategy also needs a Context and the mapper
     * alongside the shared SocialAuthFlow.
     */
    fun createSocialLoginStrategy(
        scope: AppScope,
        context: Context,
        socialAuthMapper: SocialAuthMapper,
        socialAuthInteractor: SocialAuthFlow
    ): SocialLoginStrategy {
        return ConnectionManager(scope, context, socialAuthMapper, socialAuthInteractor)
    }

    /**
     * The resulting mapper is consumed twice, by createSocialLoginStrategy and by
     * createSocialAuthInteractor.
     */
    fun createSocialAuthMapper(
        context: Context,
        installConversionUseCase: InstallConversionUseCase,
        appsflyerIdProvider: AppsFlyerIdProvider,
        advertisingIdLoader: AdvertisingIdLoader,
        instanceIdPLoader: InstanceIdLoader
    ): SocialAuthMapper {
        return SocialAuthMapper(
            context,
            installConversionUseCase,
            appsflyerIdProvider,
            advertisingIdLoader,
            instanceIdPLoader
        )
    }

    /**
     * Despite the name, this builds an AuthErrorRouter around the NavigationController; its result
     * is what createSocialAuthInteractor receives as socialAuthVerifierUseCase.
     */
    fun createFullscreenHelper(
        fullscreenController: NavigationController
    ): AuthErrorRouter {
        return AuthErrorRouter(fullscreenController)
    }

    /**
     * Needs outputs of createSocialAuthMapper, createProfileUseCase and createFullscreenHelper, so
     * those are built first.
     */
    fun createSocialAuthInteractor(
        authLoader: AuthRepository,
        socialAuthMapper: SocialAuthMapper,
        trackTokenUseCase: TrackTokenUseCase,
        socialAuthUseCase: SocialAuthUseCase,
        userSessionUseCase: UserSessionUseCase,
        socialAuthVerifierUseCase: AuthErrorRouter,
        emailValidator: EmailValidator
    ): SocialAuthFlow {
        return SocialAuthFlow(
            authLoader,
            socialAuthMapper,
            trackTokenUseCase,
            socialAuthUseCase,
            userSessionUseCase,
            socialAuthVerifierUseCase,
            emailValidator
        )
    }

    /**
     * The only strategy here built without a Context or mapper, from the scope and flow alone.
     */
    fun createSocialLoginStrategyBasic(
        scope: AppScope,
        socialAuthInteractor: SocialAuthFlow
    ): SocialLoginStrategy {
        return FacebookSocialAuth(scope, socialAuthInteractor)
    }

    fun createSocialLoginManager(
        socialAuthUseCase: SocialAuthUseCase,
        context: Context,
        authorizationAnalytics: AuthScreenEvents,
        socialLoginStrategies: @JvmSuppressWildcards Map<String, @JvmSuppressWildcards SocialLoginStrategy>
    ): SocialLoginPresenter {
        return SocialLoginPresenter(
            socialAuthUseCase,
            context,
            authorizationAnalytics,
            socialLoginStrategies
        )
    }

    /**
     * Despite the name, this returns a SocialAuthUseCase, consumed by both
     * createSocialAuthInteractor and createSocialLoginManager.
     */
    fun createProfileUseCase(
        coroutineScope: AppScope,
        profileRepository: UserProfileManager,
        profileInteractor: ProfileInteractor,
        userAnalyticProperties: ChartAnalyticsReporter,
        userSessionAnalyticsUseCase: UserAnalyticsTracker,
        clickStreamMetricUseCase: ClickStreamMetricUseCase
    ): SocialAuthUseCase {
        return SocialAuthUseCase(
            coroutineScope,
            profileRepository,
            profileInteractor,
            userAnalyticProperties,
            userSessionAnalyticsUseCase,
            clickStreamMetricUseCase
        )
    }

    /**
     * Third strategy over the same SocialAuthFlow, built from a scope and a Context.
     */
    fun createSocialAuthProvider(
        scope: AppScope,
        context: Context,
        socialAuthInteractor: SocialAuthFlow
    ): SocialLoginStrategy {
        return LineAuthProvider(
            scope,
            context,
            socialAuthInteractor
        )
    }
}
