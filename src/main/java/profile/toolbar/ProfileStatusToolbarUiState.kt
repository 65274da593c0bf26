/*
 * Display-ready toolbar values that ProfileStatusToolbarMapper produces from the raw toolbar
 * state.
 */
package profile.toolbar

data class ProfileStatusToolbarUiState(
    val isSupportVisible: Boolean,
    val supportNotificationCount: Int,
    val profileNotificationCount: Int,
)
