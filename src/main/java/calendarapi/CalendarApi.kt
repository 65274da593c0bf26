package calendarapi

typealias CalendarApi = app.network.api.CalendarApi
