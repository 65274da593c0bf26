/*
 * Builds the verification objects from a verification data loader, a Phoenix socket connection, a
 * Context, a coroutine scope and config. The loader and socket feed both
 * verification.VerificationViewModel and UserVerificationTracker, and the tracker in turn feeds
 * the status mapper, the status checker and UserVerificationController. That controller, the
 * status tracker and the payment config meet in VerificationFlowHandler, while the screen view
 * model combines the documents view model with the mapper, the navigation controller and the link
 * opener.
 */
package app.providers

import android.content.Context
import app.providers.ChromeCustomTabController
import kotlinx.coroutines.CoroutineScope
import app.phoenix.socket.PhoenixSocketConnection
import app.profile.ProfileSyncManager
import app.providers.ReviewerModeAvailabilityUseCase
import app.verification.VerificationDocumentMapper
import app.verification.VerificationLabelProvider
import app.verification.VerificationStatusChecker
import app.verification.VerificationStatusMapper
import app.payments2.PaymentAvailabilityConfig
import app.fullscreen.NavigationController
import WellaRo.RemoteConfigReader
import verification.VerificationFlowHandler
import verification.VerificationStatusTracker
import verification.UserVerificationController
import verification.UserVerificationDataLoader
import verification.UserVerificationTracker
import verification.VerificationViewModel
import verification.nav.VerificationLinkOpener
import verification.nav.VerificationNavigator
import zalritor.ZalriTorItemFactory

/**
 * Holds no state, and each function makes a new object per call.
 */
internal object VerificationModule {

    fun provideVerificationMapper(): VerificationDocumentMapper = VerificationDocumentMapper()

    /**
     * Builds the imported verification.VerificationViewModel from the same loader and socket that
     * UserVerificationTracker uses.
     */
    fun provideVerifiableDocumentsRepository(
        userVerificationDataLoader: UserVerificationDataLoader,
        phoenixSocketConnection: PhoenixSocketConnection
    ): VerificationViewModel = VerificationViewModel(userVerificationDataLoader, phoenixSocketConnection)

    /**
     * Takes the documents view model as a parameter, so that view model must be built before the
     * label provider.
     */
    fun provideDocumentsMapper(
        verifiableDocumentsRepository: VerificationViewModel,
        context: Context
    ): VerificationLabelProvider = VerificationLabelProvider(verifiableDocumentsRepository, context)

    /**
     * Declared as a VerificationNavigator, but the object built is a VerificationLinkOpener that
     * combines remote config with the custom-tab controller.
     */
    fun provideVerifierLauncher(
        webHostProvider: RemoteConfigReader,
        chromeCustomTabController: ChromeCustomTabController
    ): VerificationNavigator = VerificationLinkOpener(webHostProvider, chromeCustomTabController)

    /**
     * Gets a coroutine scope, the profile sync manager and the documents view model.
     */
    fun provideVerificationStatusesObserver(
        scope: CoroutineScope,
        authManager: ProfileSyncManager,
        verifiableDocumentsRepository: VerificationViewModel
    ): VerificationStatusTracker = VerificationStatusTracker(scope, authManager, verifiableDocumentsRepository)

    /**
     * Needs UserVerificationController and the status tracker, so both must be provided before
     * this handler.
     */
    fun provideVerificationController(
        paymentsAvailabilityConfig: PaymentAvailabilityConfig,
        userVerificationController: UserVerificationController,
        verificationStatusesObserver: VerificationStatusTracker
    ): VerificationFlowHandler = VerificationFlowHandler(
        paymentsAvailabilityConfig = paymentsAvailabilityConfig,
        userVerificationController = userVerificationController,
        verificationStatusesObserver = verificationStatusesObserver
    )

    /**
     * The return type is written fully qualified because the simple name VerificationViewModel
     * already refers to the imported class taken here as a parameter.
     */
    fun provideVerificationFlow(
        verifiableDocumentsRepository: VerificationViewModel,
        documentsMapper: VerificationDocumentMapper,
        fullscreenController: NavigationController,
        verifierLauncher: VerificationNavigator
    ): com.mimenex.trading.modules.verification.VerificationViewModel =
        com.mimenex.trading.modules.verification.VerificationViewModel(
            verifiableDocumentsRepository = verifiableDocumentsRepository,
            documentsMapper = documentsMapper,
            fullscreenController = fullscreenController,
            verifierLauncher = verifierLauncher
        )

    fun provideDeviceInfoProvider(
        context: Context
    ): ZalriTorItemFactory = ZalriTorItemFactory(context)

    /**
     * The scope is passed as ioScope, and the controller also gets the documents view model, the
     * tracker and the loader directly.
     */
    fun provideUserVerificationController(
        scope: CoroutineScope,
        verifiableDocumentsRepository: VerificationViewModel,
        verificationStatusRepository: UserVerificationTracker,
        userVerificationDataLoader: UserVerificationDataLoader
    ): UserVerificationController = UserVerificationController(
        ioScope = scope,
        verifiableDocumentsRepository = verifiableDocumentsRepository,
        verificationStatusRepository = verificationStatusRepository,
        userVerificationDataLoader = userVerificationDataLoader
    )

    /**
     * Built from the tracker alone.
     */
    fun provideVerificationStatusUseCase(
        verificationStatusRepository: UserVerificationTracker
    ): VerificationStatusMapper = VerificationStatusMapper(verificationStatusRepository)

    /**
     * Pairs the tracker with ReviewerModeAvailabilityUseCase.
     */
    fun provideReviewerModeUseCase(
        verificationStatusRepository: UserVerificationTracker,
        reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase
    ): VerificationStatusChecker = VerificationStatusChecker(
        verificationStatusRepository = verificationStatusRepository,
        reviewerModeAvailabilityUseCase = reviewerModeAvailabilityUseCase
    )

    /**
     * Takes the same inputs as provideVerifiableDocumentsRepository, yet each call still creates
     * its own tracker.
     */
    fun provideVerificationStatusRepository(
        userVerificationDataLoader: UserVerificationDataLoader,
        phoenixSocketConnection: PhoenixSocketConnection
    ): UserVerificationTracker = UserVerificationTracker(userVerificationDataLoader, phoenixSocketConnection)
}
