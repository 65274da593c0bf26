/*
 * Provider functions that build the maintenance and update-flow objects, each by one constructor
 * call that returns a new instance, with no state kept in the object. Two outputs feed other
 * providers and must be built first. The LoadingScreenMapper from provideAppVersionInfo is the
 * last argument of provideMaintenanceScreenHandler. The MaintenanceController from
 * provideMaintenanceConfig is the last argument of provideAppUpdateViewModel.
 */
package app.providers

import android.content.Context
import app.providers.ApiServicesInitializer
import app.buildinfo.BuildInfoMapper
import app.providers.RemoteConfigLoader
import app.connection.help.HelpCenterLauncher
import app.providers.AppScope
import app.loadingscreen.LoadingScreenMapper
import app.loadingscreen.MaintenanceStateChecker
import app.loadingscreen.UpdateFlowPresenter
import app.auth.RemoteConfigRepository
import app.update3.BundleUpdateManager
import com.google.gson.Gson
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import maintenance.MaintenanceController

object MaintenanceModule {

    /**
     * Returns a LoadingScreenMapper built from the Context and build-info mapper, not a version
     * object. That mapper is what the update-flow presenter below receives.
     */
    fun provideAppVersionInfo(
        context: Context,
        buildInfoMapper: BuildInfoMapper
    ): LoadingScreenMapper {
        return LoadingScreenMapper(context, buildInfoMapper)
    }

    fun provideMaintenanceConfig(
        gson: Gson,
        remoteConfigLoader: RemoteConfigLoader
    ): MaintenanceController {
        // Parsed with Gson from remote config. The result is then handed to MaintenanceStateChecker.
        return MaintenanceController(gson, remoteConfigLoader)
    }

    /**
     * Arguments reach UpdateFlowPresenter in declared order. The BundleUpdateManager it takes is
     * the same type that provideAppUpdateViewModel passes to MaintenanceStateChecker.
     */
    fun provideMaintenanceScreenHandler(
        appAnalytics: AnalyticsTracker,
        updateHelper: BundleUpdateManager,
        mobileWebLauncher: HelpCenterLauncher,
        maintenanceScreenMapper: LoadingScreenMapper
    ): UpdateFlowPresenter {
        return UpdateFlowPresenter(
            appAnalytics,
            updateHelper,
            mobileWebLauncher,
            maintenanceScreenMapper
        )
    }

    /**
     * Every argument here must already be built, including the MaintenanceController from
     * provideMaintenanceConfig.
     */
    fun provideAppUpdateViewModel(
        scope: AppScope,
        updateHelper: BundleUpdateManager,
        remoteConfigRepository: RemoteConfigRepository,
        apiServicesInitializer: ApiServicesInitializer,
        maintenanceAvailabilityConfig: MaintenanceController
    ): MaintenanceStateChecker {
        // The maintenance controller goes second here even though it is the last parameter above.
        // This order follows the MaintenanceStateChecker constructor.
        return MaintenanceStateChecker(
            scope,
            maintenanceAvailabilityConfig,
            updateHelper,
            remoteConfigRepository,
            apiServicesInitializer
        )
    }

}
