/*
 * Turns Play Core in-app update readings into yes/no checks. Each one compares an InstallState's
 * or AppUpdateInfo's status with a single constant, keeps no state, and may be called in any
 * order; the extension properties expose the same checks as properties.
 */
package app.core2

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/** Readings of Play in-app update info and install state. */
object AppUpdateStatus {

    fun isDownloading(state: InstallState): Boolean = state.installStatus() == InstallStatus.DOWNLOADING

    fun isDownloaded(state: InstallState): Boolean = state.installStatus() == InstallStatus.DOWNLOADED

    /**
     * Only UPDATE_AVAILABLE counts, so any other availability value gives false.
     */
    fun isUpdateAvailable(info: AppUpdateInfo): Boolean =
        info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

    fun isFlexibleUpdateAllowed(info: AppUpdateInfo): Boolean = info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)

    /** The store offers a newer version (its code is AppUpdateInfo.availableVersionCode). */
    fun hasAvailableVersion(info: AppUpdateInfo): Boolean = isUpdateAvailable(info)
}

val InstallState.isDownloaded: Boolean
    get() = AppUpdateStatus.isDownloaded(this)

/**
 * Reads the status from the info itself, because AppUpdateStatus.isDownloaded takes an
 * InstallState.
 */
val AppUpdateInfo.isDownloaded: Boolean
    get() = installStatus() == InstallStatus.DOWNLOADED

val AppUpdateInfo.isUpdateAvailable: Boolean
    get() = AppUpdateStatus.isUpdateAvailable(this)
