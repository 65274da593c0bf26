/*
 * Assembles the presenters of the sign-in, sign-up, social sign-up, password reset, welcome and
 * two-factor screens from the root TradingComponent's bindings. Each presenter method builds a new
 * presenter on every call. The collaborators kept in lazy properties are made at first use and
 * then handed to every presenter this component instance builds. The lazy properties feed one
 * another: the config repository feeds the sign-up guard and the social buttons, the auth
 * repository feeds both auth flows, and the social auth flow feeds the login strategies and four
 * presenters. Laziness resolves this chain on first access, so declaration order does not matter.
 */
package app.injection

import app.auth.AuthConfigLoader
import app.auth.google.SocialLoginPresenter
import app.auth.flow.PendingMessage
import app.integrity.NonceRepository
import app.profile.AppRestarter
import app.providers.AuthModule
import app.providers.ClickStreamMetricMapper
import app.providers.ConfigModule
import app.providers.ProviderFactories
import app.providers.SocialAuthProviders
import app.providers.SupportProvidersModule
import app.providers.TrackingModule
import app.providers.TwoFactorAuthModule2
import app.providers.UseCaseFactory
import app.providers.UseCaseModule
import app.sheet.SheetController
import com.mimenex.trading.modules.authorization.AuthorizationPresenter
import com.mimenex.trading.modules.authorization.resetPassword.ResetPasswordPresenter
import com.mimenex.trading.modules.authorization.signin.SignInPresenter
import com.mimenex.trading.modules.authorization.signup.SignUpPresenter
import com.mimenex.trading.modules.authorization.signup.social.currency.SocialAuthCurrencyInputPresenter
import com.mimenex.trading.modules.authorization.signup.social.email.SocialAuthEmailInputPresenter
import com.mimenex.trading.modules.authorization.signup.social.password.SocialAuthPasswordInputPresenter
import com.mimenex.trading.modules.authorization.twoFactorAuth.TwoFactorAuthPresenter
import com.mimenex.trading.modules.authorization.welcome.WelcomeStoriesPresenter
import com.mimenex.trading.modules.config.ResourcesAuthConfigLoader
import app.auth.google.GoogleProviderNames
import app.auth.popup.PageContentFetcher
import legal.consent.LegalDocumentsLinkMapper

/** The builder of the authorization screens' component, taken from the root component. */
fun TournamentCertificateSource.authPresenterBuilder(): AuthPresenterComponent.Builder =
    AuthPresenterComponentImpl.Builder(this as TradingComponent)

/**
 * The authorization screens' component: a new presenter on every call; the sheet container and the
 * pending message are one each for the component, shared by its screens, as is the app's fullscreen controller.
 */
internal class AuthPresenterComponentImpl private constructor(private val root: TradingComponent) :
    AuthPresenterComponent {

    // Holds only the root, and each build() returns a new component. Screens that must share the
    // sheet controller or the pending message therefore need the same built instance.
    class Builder internal constructor(private val root: TradingComponent) : AuthPresenterComponent.Builder {
        override fun build(): AuthPresenterComponent = AuthPresenterComponentImpl(root)
    }

    // the app's one fullscreen controller, on which the links' sign-in and sign-up scenarios push their screens
    private val fullscreenController by lazy { root.graph.navigationController }
    // Created here, one per component. The sign-up presenter and the authorization presenter
    // receive this same instance, so both work on one sheet controller.
    private val sheetController by lazy { SheetController() }
    // Passed only to the authorization presenter. Because it is lazy and per component, repeated
    // authorizationPresenter() calls on one component get the same PendingMessage.
    private val pendingMessage by lazy { PendingMessage() }

    // One tracker per component. It goes to the sign-in, welcome, social email, sign-up and reset
    // password presenters, to the legal documents controller and to the social login presenter.
    private val authScreenEvents by lazy { ClickStreamMetricMapper.createPurchaseTracker(root.userEventCatcher) }
    // Given to the sign-in, sign-up, social email, currency and password input, and two-factor
    // presenters.
    private val appRestarter by lazy { AppRestarter(root.context, root.connectionManager) }
    // Used by the guarded sign-in use case, the sign-up use case, the reset password presenter and
    // the social auth flow. The sign-in strategy gets a separate validator built through
    // root.appProviders.
    private val emailValidator by lazy { AuthModule.provideEmailValidator(root.context) }
    // Takes three loaders in this order: one over the API services and request log, one reading
    // resources through gson, and the repository from ProviderFactories. Both the sign-up guard
    // and GoogleProviderNames for the social buttons read it.
    private val authConfigRepository by lazy {
        ConfigModule.provideAuthConfigRepository(
            AuthConfigLoader(root.apiServices, root.requestLogStore),
            ResourcesAuthConfigLoader(root.context, root.gson),
            ProviderFactories.provideCuspoRepository(root.context, root.gson),
        )
    }
    // Passed to the sign-in and sign-up presenters, and into the attestation availability config
    // inside each sign-up strategy.
    private val signUpGuard by lazy { AuthModule.provideAuthConfigUseCase(authConfigRepository) }
    // authFlow and socialAuthFlow both go through this one loader.
    private val authRepository by lazy {
        AuthModule.provideAuthLoader(root.apiServices, AuthModule.provideAuthTokenStorage(root.context), root.requestLogStore)
    }
    // Feeds both the sign-in strategy and every sign-up strategy built in signUpPresenter.
    private val authFlow by lazy {
        AuthModule.provideAuthUseCase(
            authRepository,
            root.profileInteractor,
            ClickStreamMetricMapper.createAppAnalyticsWrapper(root.analyticsTracker),
            root.userSessionUseCase,
            root.clickStreamMetricReporter,
        )
    }
    // The sign-in strategy and every sign-up strategy read this one repository. It takes its time
    // from root.systemTimeProvider.
    private val nonceRepository by lazy { NonceRepository(root.apiServices, AuthModule.provideAttestationStore(root.context), root.systemTimeProvider) }
    // The sign-in presenter reaches this through the guarded use case, and the two-factor
    // presenter's sign-in use case gets it directly. Both presenters of one component therefore
    // work with the same strategy object.
    private val signInStrategy by lazy {
        AuthModule.provideSignInStrategy(
            authFlow,
            AuthModule.provideBackOffPolicy(),
            root.appProviders.createEmailValidator(root.appProviders.createEmailModifier()),
            nonceRepository,
        )
    }
    // Built from GoogleProviderNames over authConfigRepository and from the social sign-up config
    // read through gson and remote config. The sign-in and sign-up presenters both receive it.
    private val socialButtons by lazy {
        UseCaseModule.provideSocialNetworksUseCase(
            AuthModule.provideSocialNetworkProvider(
                GoogleProviderNames(authConfigRepository),
                AuthModule.provideSocialSignUpConfig(root.gson, root.remoteConfig),
            )
        )
    }
    // Combines server time, the install conversion store, a track token repository and an
    // attribution id provider. It is used by socialAuthFlow and by each sign-up strategy.
    private val attributionManager by lazy {
        TrackingModule.provideTrackTokenUseCase(
            root.serverTimeProvider,
            root.installConversionStore,
            TrackingModule.provideTrackTokenRepository(
                root.gson, TrackingModule.provideTrackTokenLoader(root.apiServices), root.installPreferences
            ),
            TrackingModule.provideAttributionIdProvider(
                root.context, root.advertisingIdLoader, root.firebaseInstanceIdLoader, root.appsFlyerIdSupplier
            ),
            root.installPreferences,
        )
    }
    // Reads socialAuthUseCase, declared below; this works because both are lazy. socialAuthUseCase
    // must never read socialAuthFlow back, or the first access would recurse without end. The
    // mapper built here comes from a separate call from the one inside the google strategy of
    // socialLoginPresenter.
    private val socialAuthFlow by lazy {
        SocialAuthProviders.createSocialAuthInteractor(
            authRepository,
            SocialAuthProviders.createSocialAuthMapper(
                root.context, root.installConversionStore, root.appsFlyerIdSupplier, root.advertisingIdLoader,
                root.firebaseInstanceIdLoader,
            ),
            attributionManager,
            socialAuthUseCase,
            root.userSessionUseCase,
            SocialAuthProviders.createFullscreenHelper(fullscreenController),
            emailValidator,
        )
    }
    // Receives the app scope rather than a screen scope provider. It is shared by socialAuthFlow
    // and socialLoginPresenter.
    private val socialAuthUseCase by lazy {
        SocialAuthProviders.createProfileUseCase(
            root.appScope,
            root.userProfileManager,
            root.profileInteractor,
            ClickStreamMetricMapper.createTradeTracker(root.userEventCatcher),
            ClickStreamMetricMapper.createAppAnalyticsWrapper(root.analyticsTracker),
            root.clickStreamMetricReporter,
        )
    }
    // Keys the three login strategies by the strings "line", "facebook" and "google". A lookup in
    // this map by any other string, or by different case, finds nothing. Only the line and google
    // strategies take the context, and all three run in root.appScope over the same
    // socialAuthFlow.
    private val socialLoginPresenter: SocialLoginPresenter by lazy {
        SocialAuthProviders.createSocialLoginManager(
            socialAuthUseCase,
            root.context,
            authScreenEvents,
            mapOf(
                "line" to SocialAuthProviders.createSocialAuthProvider(root.appScope, root.context, socialAuthFlow),
                "facebook" to SocialAuthProviders.createSocialLoginStrategyBasic(root.appScope, socialAuthFlow),
                "google" to SocialAuthProviders.createSocialLoginStrategy(
                    root.appScope,
                    root.context,
                    SocialAuthProviders.createSocialAuthMapper(
                        root.context, root.installConversionStore, root.appsFlyerIdSupplier, root.advertisingIdLoader,
                        root.firebaseInstanceIdLoader,
                    ),
                    socialAuthFlow,
                ),
            ),
        )
    }
    // Used only by the sign-in presenter. It is built from the fullscreen controller and from a
    // reviewer mode use case over remote config and the reviewer mode checker.
    private val twoFactorAuthErrorHandler by lazy {
        TwoFactorAuthModule2.provideTwoFactorAuthAvailabilityUseCase(
            fullscreenController,
            UseCaseFactory.createReviewerModeUseCase(root.remoteConfig, root.reviewerModeChecker),
        )
    }
    // The external and the plain legal documents use cases in signUpPresenter both read this one
    // page cache. getLegalDocumentsPresenter in RootScreens builds a separate cache of its own.
    private val legalDocuments by lazy {
        root.appProviders.createPageCache(root.context, PageContentFetcher(root.apiServices, root.localeManager))
    }
    // Runs in root.appScope. The sign-up and social currency input presenters both receive it.
    private val currencyPicker by lazy { UseCaseModule.provideCurrencyUseCase(root.appScope, root.configRepository) }

    // The guarded use case wraps the shared sign-in strategy with the email validator. The mapper,
    // the fullscreen controller and the social buttons go into the inner presenter from
    // UseCaseModule.
    override fun signInPresenter(): SignInPresenter = SignInPresenter(
        root.scopeProvider,
        UseCaseModule.provideSignInPresenter(
            AuthModule.provideGuardedSignInUseCase(emailValidator, signInStrategy),
            UseCaseModule.provideSignInMapper(root.context),
            fullscreenController,
            socialButtons,
        ),
        appRestarter,
        socialLoginPresenter,
        authScreenEvents,
        twoFactorAuthErrorHandler,
        signUpGuard,
    )

    // Of this class's lazy properties, this touches only the fullscreen controller and the event
    // tracker. The availability use case decides from the payment config, the misaRex availability
    // and the reviewer mode checker.
    override fun welcomeStoriesPresenter(): WelcomeStoriesPresenter = WelcomeStoriesPresenter(
        root.scopeProvider,
        UseCaseModule.provideWelcomeStoriesPresenter(
            fullscreenController,
            UseCaseModule.provideLogoMapper(root.logoSet),
            UseCaseModule.provideWelcomeStoriesAvailabilityUseCase(
                root.paymentAvailabilityConfig, root.misaRexAvailability, root.reviewerModeChecker
            ),
            root.appProviders.createCryptoProvider(root.context),
        ),
        authScreenEvents,
        root.graph.deepLinkHandler,
    )

    // Works on the same socialAuthFlow as the currency input, password input and two-factor
    // presenters of this component.
    override fun socialAuthEmailInputPresenter(): SocialAuthEmailInputPresenter =
        SocialAuthEmailInputPresenter(root.scopeProvider, appRestarter, socialAuthFlow, authScreenEvents)

    // A new sign-up strategy and install tracker are built on each call, but over the shared
    // authFlow, attributionManager and nonceRepository. The attestation config reads signUpGuard,
    // the same guard this presenter receives.
    override fun signUpPresenter(): SignUpPresenter = SignUpPresenter(
        root.scopeProvider,
        authScreenEvents,
        UseCaseModule.provideSignUpPresenter(
            currencyPicker,
            SupportProvidersModule.provideAuthorizationLegalDocumentsController(
                authScreenEvents,
                LegalDocumentsLinkMapper(root.context),
                SupportProvidersModule.provideExternalLegalDocumentsUseCase(
                    root.remoteConfigReader,
                    legalDocuments,
                    root.customTabsLauncher,
                    SupportProvidersModule.providePrivacyPolicyLandingPathProvider(root.remoteConfig),
                    root.reviewerModeChecker,
                ),
                SupportProvidersModule.provideLegalDocumentsUseCase(
                    root.context, legalDocuments, root.customTabsLauncher, root.reviewerModeChecker
                ),
            ),
            UseCaseModule.provideSignUpMapper(root.context),
            fullscreenController,
            AuthModule.provideSignUpUseCase(
                root.configRepository,
                AuthModule.provideSignUpStrategy(
                    authFlow,
                    attributionManager,
                    root.appProviders.createInstallTracker(
                        root.context, root.installConversionStore, root.appsFlyerIdSupplier, root.advertisingIdLoader,
                        root.firebaseInstanceIdLoader, root.appProviders.createEmailModifier(),
                    ),
                    nonceRepository,
                    AuthModule.provideAttestationAvailabilityConfig(root.gson, root.remoteConfig, signUpGuard),
                ),
                AuthModule.providePasswordValidator(root.context),
                emailValidator,
            ),
            socialButtons,
            root.configRepository,
        ),
        appRestarter,
        socialLoginPresenter,
        sheetController,
        signUpGuard,
    )

    // The inner presenter reports through root.analyticsTracker, while the outer one gets
    // authScreenEvents. Its loader is built per call from the API services.
    override fun resetPasswordPresenter(): ResetPasswordPresenter = ResetPasswordPresenter(
        root.scopeProvider,
        authScreenEvents,
        UseCaseModule.provideResetPasswordPresenter(
            emailValidator, root.analyticsTracker, UseCaseModule.provideResetPasswordLoader(root.apiServices)
        ),
    )

    // Takes no scope provider. It gets the component's single sheet controller, the app's
    // fullscreen controller, the pending message, and an orientation rule built from
    // root.featureFlags.
    override fun authorizationPresenter(): AuthorizationPresenter = AuthorizationPresenter(
        sheetController,
        fullscreenController,
        pendingMessage,
        UseCaseModule.provideAuthorizationScreenOrientation(UseCaseModule.provideFeatureToggle(root.featureFlags)),
    )

    // Shares currencyPicker with the sign-up presenter and socialAuthFlow with the other social
    // input presenters.
    override fun socialAuthCurrencyInputPresenter(): SocialAuthCurrencyInputPresenter =
        SocialAuthCurrencyInputPresenter(root.scopeProvider, currencyPicker, socialAuthFlow, appRestarter)

    override fun socialAuthPasswordInputPresenter(): SocialAuthPasswordInputPresenter =
        SocialAuthPasswordInputPresenter(root.scopeProvider, socialAuthFlow, appRestarter)

    // createApiService is called twice: once for the two-factor token repository and once for the
    // social two-factor use case. The sign-in path goes through the shared signInStrategy and the
    // social path through socialAuthFlow, and this one presenter receives both.
    override fun twoFactorAuthPresenter(): TwoFactorAuthPresenter = TwoFactorAuthPresenter(
        root.scopeProvider,
        fullscreenController,
        TwoFactorAuthModule2.provideTwoFactorAuthPresenter(
            TwoFactorAuthModule2.provideSignInTwoFactorAuthUseCase(
                signInStrategy,
                UseCaseFactory.createTwoFactorAuthTokenUseCase(
                    root.serverTimeProvider,
                    UseCaseFactory.createTwoFactorAuthRepository(UseCaseFactory.createApiService(root.apiServices)),
                ),
            ),
            TwoFactorAuthModule2.provideSocialAuthTwoFactorUseCase(
                UseCaseFactory.createApiService(root.apiServices), socialAuthFlow
            ),
            TwoFactorAuthModule2.provideTwoFactorAuthMapper(root.context),
            SupportProvidersModule.provideHelpCenterNavigator(
                root.helpCenterLocaleManager, root.helpCenterLauncher, root.helpCenterUrlBuilder
            ),
        ),
        appRestarter,
    )
}
