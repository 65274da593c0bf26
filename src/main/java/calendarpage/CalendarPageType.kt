package calendarpage

/** The calendar's page kinds (economic events, crypto news). */
typealias CalendarPageType = app.calendar.CalendarNewsType
