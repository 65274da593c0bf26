/*
 * Assembles the in-app update objects, which must be built in order. createAppUpdateManager
 * obtains the Play Core AppUpdateManager, and createInAppUpdateUseCase combines it with analytics
 * into a ProfileRepository. That repository feeds the launcher, the availability checker, the card
 * view model and the controller. Nothing is stored in the object, so passing one ProfileRepository
 * to all of these is up to the caller.
 */
package app.providers

import android.content.Context
import app.drawingtools.SnackbarController
import app.update.AppUpdateResultHandler
import app.update.AppUpdateSource
import app.update.InAppUpdateAvailabilityConfig
import app.update.InAppUpdateController
import app.update.InAppUpdateManager
import app.update.ProfileRepository
import app.inappupdate2.InAppUpdateViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.modules.profile.inapp.update.InAppUpdateStateFactory
import profile.menu2.InAppUpdateMapper

object InAppUpdateProviders {
    fun createInAppUpdateManagerWrapper(
        context: Context,
    ): InAppUpdateAvailabilityConfig =
        InAppUpdateAvailabilityConfig(context)

    fun createInAppUpdateLauncher(
        inAppUpdateUseCase: ProfileRepository,
    ): AppUpdateResultHandler =
        AppUpdateResultHandler(inAppUpdateUseCase)

    fun createInAppUpdateState(): InAppUpdateMapper =
        InAppUpdateMapper()

    fun createInAppUpdateCardViewModel(
        inAppUpdateUseCase: ProfileRepository,
        inAppUpdateCardMapper: InAppUpdateStateFactory,
    ): InAppUpdateViewModel =
        InAppUpdateViewModel(
            inAppUpdateUseCase = inAppUpdateUseCase,
            inAppUpdateCardMapper = inAppUpdateCardMapper,
        )

    /**
     * Delegates to the Play Core factory with the given Context; this is the only place in this
     * object where an AppUpdateManager is obtained.
     */
    fun createAppUpdateManager(context: Context): AppUpdateManager =
        AppUpdateManagerFactory.create(context)

    /**
     * With no explicit return type, the result is inferred as InAppUpdateStateFactory, the type
     * createInAppUpdateCardViewModel expects for its mapper.
     */
    fun createInAppUpdateCardMapper(context: Context) =
        InAppUpdateStateFactory(context)

    /**
     * Declared as InAppUpdateController but built as InAppUpdateManager with positional arguments.
     * Their order must match that constructor: use case, launcher, availability config, snackbar
     * controller.
     */
    fun createInAppUpdateController(
        inAppUpdateUseCase: ProfileRepository,
        inAppUpdateLauncher: AppUpdateResultHandler,
        inAppUpdateAvailabilityConfig: InAppUpdateAvailabilityConfig,
        tradingSnackbarController: SnackbarController,
    ): InAppUpdateController =
        InAppUpdateManager(
            inAppUpdateUseCase,
            inAppUpdateLauncher,
            inAppUpdateAvailabilityConfig,
            tradingSnackbarController,
        )

    fun createInAppUpdateAvailabilityChecker(
        inAppUpdateUseCase: ProfileRepository,
    ): AppUpdateSource =
        AppUpdateSource(inAppUpdateUseCase)

    fun createInAppUpdateUseCase(
        appAnalytics: AnalyticsTracker,
        appUpdateManager: AppUpdateManager,
    ): ProfileRepository =
        ProfileRepository(appAnalytics, appUpdateManager)
}
