/*
 * Turns the unseen-calendar state into a settings badge for the calendar section, mapping each
 * unseen flag from the use case's flow to a count of 1 or 0.
 */
package app.calendar

import app.badge3.SettingsItem
import app.badge3.SettingsSection
import kotlinx.coroutines.flow.map

class CalendarBadgeProvider(private val unseenCalendarUseCase: UnseenCalendarUseCase) : SettingsItem {
    override val type = SettingsSection.CALENDAR
    /**
     * Emits once for each value of unseenFlow, with true giving 1 and false giving 0.
     */
    override fun observeCount() = unseenCalendarUseCase.unseenFlow.map { isCalendarUnseen ->
        toBadgeCount(isCalendarUnseen)
    }

    private fun toBadgeCount(isCalendarUnseen: Boolean) = if (isCalendarUnseen) 1 else 0

    /**
     * Sort order reads isCalendarUnseen directly, not the flow, giving 1 when unseen, else 0.
     */
    override fun getSortOrder() = toBadgeCount(unseenCalendarUseCase.isCalendarUnseen)
}
