package systemcalendar

import android.content.Context
import app.contextutil.isCalendarWritePermissionGranted
import javax.inject.Inject
import system.calendar.state.SystemCalendarInfoStatus

class CalendarInfoStatusProvider
@Inject
constructor(
  private val context: Context,
  private val systemCalendarRepository: SystemCalendarRepository,
) {
  fun getCalendarInfoStatus(): SystemCalendarInfoStatus? =
      when {
        // The stored flag is checked first, so true gives NOT_VIEWED regardless of permission;
        // null only when false with write permission granted.
        systemCalendarRepository.isInfoViewed() -> {
          SystemCalendarInfoStatus.SYSTEM_CALENDAR_INFO_NOT_VIEWED
        }
        !context.isCalendarWritePermissionGranted() -> {
          SystemCalendarInfoStatus.SYSTEM_CALENDAR_INFO_VIEWED
        }
        else -> null
      }

  /**
   * The status the system-calendar sheet opens with when [getCalendarInfoStatus] has none (the
   * info was seen and the write permission is held): the sheet's confirm then saves the event.
   */
  suspend fun loadCalendarInfoStatus(): SystemCalendarInfoStatus =
      getCalendarInfoStatus() ?: SystemCalendarInfoStatus.SYSTEM_CALENDAR_INFO_VIEWED
}
