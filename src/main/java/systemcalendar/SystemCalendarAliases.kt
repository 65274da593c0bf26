package systemcalendar

/** The names the calendar DI and the details screen give [CalendarInfoStatusProvider]. */
typealias SystemCalendarLoader = CalendarInfoStatusProvider
typealias SystemCalendarScreenTypeUseCase = CalendarInfoStatusProvider
