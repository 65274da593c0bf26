package app.appearance

import app.badge3.SettingsItem
import app.badge3.SettingsSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class BadgeCountProvider(
    private val unseenAppearanceUseCase: UnseenAppearanceUseCase,
    private val appearanceAvailabilityUseCase: AppearanceAvailabilityUseCase,
) : SettingsItem {

    override val type = SettingsSection.APPEARANCE

    // A badge is shown only while appearance is enabled, unlocked and not yet seen.
    private fun getBadgeCount(
        isAppearanceEnabled: Boolean,
        isAppearanceUnlocked: Boolean,
        isAppearanceUnseen: Boolean,
    ): Int = if (isAppearanceEnabled && isAppearanceUnseen && isAppearanceUnlocked) 1 else 0

    /**
     * Reuses the badge count, so this is 1 while the badge shows and 0 otherwise.
     */
    override val sortOrder: Int
        get() = getBadgeCount(
            isAppearanceEnabled = appearanceAvailabilityUseCase.isAppearanceVisible,
            isAppearanceUnlocked = appearanceAvailabilityUseCase.isStatusesAvailable,
            isAppearanceUnseen = unseenAppearanceUseCase.isUnseen,
        )

    /**
     * Emits again whenever any of the three flows changes, but only after each has emitted at
     * least once.
     */
    override val observeCount: Flow<Int> = combine(
        appearanceAvailabilityUseCase.appearanceAvailableFlow,
        appearanceAvailabilityUseCase.vipAvailableFlow,
        unseenAppearanceUseCase.unseenFlow,
    ) { isAppearanceEnabled, isAppearanceUnlocked, isAppearanceUnseen ->
        getBadgeCount(isAppearanceEnabled, isAppearanceUnlocked, isAppearanceUnseen)
    }
}
