package app.calendar

import app.badge3.SettingsItem
import app.badge3.SettingsSection
import kotlinx.coroutines.flow.map

class CalendarBadgeProvider(private val unseenCalendarUseCase: UnseenCalendarUseCase) : SettingsItem {
    override val type = SettingsSection.CALENDAR
    override val countFlow = unseenCalendarUseCase.getUnseenFlow().map { isCalendarUnseen ->
        toBadgeCount(isCalendarUnseen)
    }

    /**
     * The calendar badge count is only ever 0 or 1.
     */
    private fun toBadgeCount(isCalendarUnseen: Boolean) = if (isCalendarUnseen) 1 else 0

    /**
     * Sort order reads isCalendarUnseen2 directly, not the flow, giving 1 when unseen, else 0.
     */
    override fun getSortOrder() = toBadgeCount(unseenCalendarUseCase.isCalendarUnseen2())
}
