/*
 * Immutable display data for one sprint: a final flag, a name, an optional phase and a Status
 * variant carrying only its case's fields.
 */
package app.marathon.ui

data class SprintVO(
    val isFinal: Boolean,
    val name: String,
    val label: Phase?,
    val status: Status,
) {
    enum class Phase {
        ACTIVE,
        OVER
    }

    sealed interface Status {
        data object NotAvailable : Status

        data class Participated(
            val place: String,
            val prize: String?,
            val isMedalVisible: Boolean
        ) : Status

        data object Missed : Status

        /**
         * No range is enforced on progress here, and both dates stay as plain strings that are
         * never parsed.
         */
        data class Actual(val progress: Float, val startDate: String, val finishDate: String) :
            Status
    }
}
