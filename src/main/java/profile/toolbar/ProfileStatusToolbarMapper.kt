/*
 * Maps the toolbar state to the view's UI state, which holds support visibility and two badge
 * counts.
 */
package profile.toolbar

import app.badge3.SettingsSection

class ProfileStatusToolbarMapper {
    fun toUiState(state: ProfileStatusToolbarState): ProfileStatusToolbarUiState {
        return ProfileStatusToolbarUiState(
            isSupportVisible = state.isSupportAvailable,
            supportNotificationCount = state.badgeCounts.getValue(SettingsSection.ZENDESK_MESSAGING),
            profileNotificationCount = state.badgeCounts.getValue(SettingsSection.PROFILE_MENU),
        )
    }
}
