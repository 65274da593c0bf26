package calendarnews

typealias UnseenCalendarUseCase = app.calendar.CalendarUnseen
