package calendarapi

/** The calendar data loader (events, posts) the repositories read through. */
typealias CalendarApi = app.calendar.CalendarApi
