/*
 * Watches the user's status and turns the education badge on when a stored free status gives way
 * to a non-free one. Nothing happens until observeUserStatus starts collecting in the given scope.
 * Null and repeated statuses are dropped before each check. Each check saves the incoming status
 * name, so the next comparison starts from it.
 */
package chart.toolbar.education

import app.education.EducationPreferences
import app.flags.FeatureFlags
import app.status.StatusViewModel
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isNotFree
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal class EducationBadgeController(
    private val scope: CoroutineScope,
    private val statusUseCase: StatusViewModel,
    private val chartToolbarBadgesRepository: EducationBadgeRepository,
    private val educationPrefs: EducationPreferences,
    private val featureToggle: FeatureFlags,
) {

    /**
     * Cancels the scope's whole context, which ends collection and any other work launched in it.
     */
    fun cancel() = scope.coroutineContext.cancel()

    fun observeUserStatus() {
        scope.launch {
            statusUseCase.userStatusFlow
                .filterNotNull()
                .distinctUntilChanged()
                .collect(::checkEducationBadgeVisibility)
        }
    }

    private fun checkEducationBadgeVisibility(userStatus: UserStatus) {
        val lastSavedStatus = educationPrefs.lastSavedStatus
        // A force-enabled widget skips the badge; nothing here ever sets the badge back to false.
        if (!featureToggle.forceEnableEducationWidget &&
            lastSavedStatus == Status.Name.free &&
            userStatus.isNotFree
        ) {
            chartToolbarBadgesRepository.setEducationBadgeVisibility(true)
        }

        // Saved on every check, including when the badge is not shown, so only the first step from
        // free triggers it.
        educationPrefs.lastSavedStatus = userStatus.name
    }
}
