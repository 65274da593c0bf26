package userstatus

/** The user's status and the status list: [app.status.StatusViewModel]. */
typealias UserStatusUseCase = app.status.StatusViewModel

/** The user's status and the status list: [app.status.StatusViewModel]. */
typealias StatusUseCase = app.status.StatusViewModel
