/*
 * Describes what the panel shows: an investment in cents, an optional expiration and an optional
 * count, where null hides that section.
 */
package app.brivitec

data class BriviTecPanelUiState(
    val investment: Investment,
    val expiration: ExpirationMode?,
    val rftCount: Int?,
) {
    data class Investment(
        val isEnabled: Boolean,
        val cents: Long,
    )

    /**
     * Sealed, so an exhaustive when must handle both Blitz and Time.
     */
    sealed interface ExpirationMode {
        val isEnabled: Boolean

        data class Blitz(override val isEnabled: Boolean) : ExpirationMode
        data class Time(
            override val isEnabled: Boolean,
            val timeMs: Long,
        ) : ExpirationMode
    }
}
