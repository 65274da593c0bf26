/*
 * Turns the settings state into UI state. mapToUiState passes the state to createItems, which
 * copies each enabled flag into its own list item. The result is wrapped in
 * NotificationSettingsUiState.
 */
package notification.settings

import compose.ext.Identifiable
import app.notifications2.EmailNotificationsItemVO
import app.notifications2.PushNotificationsItemVO

class NotificationSettingsMapper {

    private fun createItems(state: NotificationSettingsState): List<Identifiable> {
        // Yields exactly two items in a fixed order, push then email. For example, push on and
        // email off gives a push item with isEnabled true, then an email item with isEnabled
        // false.
        return buildList {
            add(
                PushNotificationsItemVO(
                    isEnabled = state.isPushNotificationsEnabled,
                )
            )
            add(
                EmailNotificationsItemVO(
                    isEnabled = state.isEmailNotificationsEnabled,
                )
            )
        }
    }

    fun mapToUiState(state: NotificationSettingsState): NotificationSettingsUiState {
        return NotificationSettingsUiState(
            listItems = createItems(state),
        )
    }
}
