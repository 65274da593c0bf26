package app.loading.state

/**
 * Sealed, so every `when` expression over it must list each subtype.
 */
sealed interface UpdateState
