/*
 * Reports the in-app update state as a settings item whose sort order and count are both 0 or 1.
 * Both come from the same rule, applied once to the manager's current info and again to each value
 * of its info flow.
 */
package app.update

import com.google.android.play.core.ktx.isFlexibleUpdateAllowed
import com.google.android.play.core.ktx.isImmediateUpdateAllowed
import app.core2.isUpdateAvailable
import app.badge3.SettingsItem
import app.badge3.SettingsSection
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppUpdateSource(private val inAppUpdateUseCase: InAppUpdateManager2) : SettingsItem {
    override val type: SettingsSection = SettingsSection.IN_APP_UPDATE

    override fun getSortOrder(): Int = priorityOf(inAppUpdateUseCase.appUpdateInfo)

    override fun observeCount(): Flow<Int> = inAppUpdateUseCase.appUpdateInfoFlow
        .map(::priorityOf)

    // An immediate update, or an available update that may run flexibly.
    private fun isUpdateNeeded(appUpdateInfo: AppUpdateInfo): Boolean {
        // For example, an available update allowing only flexible gives true, while one allowing
        // neither kind gives false.
        return (appUpdateInfo.isImmediateUpdateAllowed ||
                (appUpdateInfo.isUpdateAvailable && appUpdateInfo.isFlexibleUpdateAllowed))
    }

    // 1 when an update should be shown, otherwise 0.
    private fun priorityOf(appUpdateInfo: AppUpdateInfo?): Int {
        // Null info counts as not needed, giving 0.
        val needed = appUpdateInfo?.let(::isUpdateNeeded) ?: false
        return if (needed) 1 else 0
    }
}
