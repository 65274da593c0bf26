package tournament.vo

/**
 * Data class equality compares all three fields, so colour or icon changes count.
 */
data class TournamentStatusVO(
    val status: String,
    val statusColor: Int,
    val statusIconRes: Int,
)
