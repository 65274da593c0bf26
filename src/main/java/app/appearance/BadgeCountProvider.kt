/*
 * Gives the appearance settings entry a badge count of 1 or 0, which is 1 only when all three
 * conditions hold. getSortOrder reads the conditions once from the two use cases. observeCount
 * returns a Flow that recomputes the same rule from three source flows.
 */
package app.appearance

import app.badge3.SettingsItem
import app.badge3.SettingsSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class BadgeCountProvider(
    private val unseenAppearanceUseCase: UnseenAppearanceUseCase,
    private val appearanceAvailabilityUseCase: AppearanceAvailabilityGate,
) : SettingsItem {

    override val type = SettingsSection.APPEARANCE

    // A badge is shown only while appearance is enabled, unlocked and not yet seen.
    private fun getBadgeCount(
        isAppearanceEnabled: Boolean,
        isAppearanceUnlocked: Boolean,
        isAppearanceUnseen: Boolean,
    ): Int = if (isAppearanceEnabled && isAppearanceUnseen && isAppearanceUnlocked) 1 else 0

    /**
     * Reads the current values synchronously, so the result is only a snapshot. For example,
     * visible, statuses available and unseen gives 1, and any false gives 0.
     */
    override fun getSortOrder(): Int = getBadgeCount(
            isAppearanceEnabled = appearanceAvailabilityUseCase.isAppearanceVisible(),
            isAppearanceUnlocked = appearanceAvailabilityUseCase.isStatusesAvailable(),
            isAppearanceUnseen = unseenAppearanceUseCase.isAppearanceUnseen,
        )

    /**
     * combine emits nothing until each of the three flows has emitted once. After that it
     * recomputes on every emission from any of them.
     */
    private val countFlow: Flow<Int> = combine(
        appearanceAvailabilityUseCase.appearanceAvailableFlow,
        appearanceAvailabilityUseCase.vipAvailableFlow,
        unseenAppearanceUseCase.unseenFlow,
    ) { isAppearanceEnabled, isAppearanceUnlocked, isAppearanceUnseen ->
        getBadgeCount(isAppearanceEnabled, isAppearanceUnlocked, isAppearanceUnseen)
    }

    override fun observeCount(): Flow<Int> = countFlow
}
