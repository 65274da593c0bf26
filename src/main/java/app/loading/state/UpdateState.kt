package app.loading.state

/**
 * Sealed, so every `when` expression over it must list each subtype.
 */
sealed interface UpdateState

/** The name the maintenance check gives the state it maps to. */
typealias MaintenanceState = UpdateState
