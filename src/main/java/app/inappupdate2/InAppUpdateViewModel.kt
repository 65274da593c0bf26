/*
 * Maps the update manager's update info and install state into one stream of card states. Whenever
 * either flow emits, combine pairs the latest value of each, and mapInAppUpdateCardVO turns that
 * pair into a factory-built state through an ordered set of checks.
 */
package app.inappupdate2

import app.core2.AppUpdateStatus
import app.update.InAppUpdateManager2
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import com.mimenex.trading.modules.profile.inapp.update.InAppUpdateState
import com.mimenex.trading.modules.profile.inapp.update.InAppUpdateStateFactory
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class InAppUpdateViewModel(
    inAppUpdateUseCase: InAppUpdateManager2,
    private val inAppUpdateCardMapper: InAppUpdateStateFactory
) {

    /**
     * Rounds the downloaded share to a whole percent; for example, 2,500 of 10,000 bytes gives 25.
     * A zero total returns 0 rather than dividing by zero.
     */
    private fun calculateProgress(installState: InstallState): Int {
        val downloadedBytes = installState.bytesDownloaded().toDouble()
        val totalBytes = installState.totalBytesToDownload().toDouble()
        if (totalBytes == 0.0) {
            return 0
        }
        return (downloadedBytes / totalBytes * 100).roundToInt()
    }

    /**
     * The branches are tried in order, so an ongoing download takes priority over a finished or
     * available update.
     */
    private fun mapInAppUpdateCardVO(
        appUpdateInfo: AppUpdateInfo?,
        installState: InstallState?
    ): InAppUpdateState = when {
        appUpdateInfo == null -> inAppUpdateCardMapper.createNotAvailable()
        installState != null && AppUpdateStatus.isDownloading(installState) -> {
            val downloadProgress = calculateProgress(installState)
            inAppUpdateCardMapper.createDownloading(downloadProgress)
        }
        // Because && binds tighter than ||, the availability check runs even when installState is
        // null.
        installState != null && AppUpdateStatus.isDownloaded(installState) ||
                AppUpdateStatus.isUpdateAvailable(appUpdateInfo) && AppUpdateStatus.isFlexibleUpdateAllowed(appUpdateInfo) -> {
            inAppUpdateCardMapper.createAvailableInstall()
        }
        AppUpdateStatus.hasAvailableVersion(appUpdateInfo) -> {
            val versionCode = appUpdateInfo.clientVersionStalenessDays() ?: 0
            inAppUpdateCardMapper.createAvailableDownload(versionCode)
        }
        else -> inAppUpdateCardMapper.createNotAvailable()
    }

    /**
     * Renames the getter on the JVM, because the generated getCardState would otherwise clash with
     * the getCardState function below.
     */
    @get:JvmName("cardStateFlow")
    val cardState: Flow<InAppUpdateState> = combine(
        inAppUpdateUseCase.appUpdateInfoFlow,
        inAppUpdateUseCase.installStateFlow
    ) { appUpdateInfo, installState ->
        mapInAppUpdateCardVO(appUpdateInfo, installState)
    }

    fun getCardState(): Flow<InAppUpdateState> = cardState
}
