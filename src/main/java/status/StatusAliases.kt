package status

/** The names callers in this package give the status use case (app.status). */
typealias StatusUseCase = app.status.StatusViewModel
typealias StatusViewModel = app.status.StatusViewModel

/** The dashboard's status entry. */
typealias DashboardStatusListItem = dashboard.status.StatusListItem
