/*
 * Pairs status text with an integer color and an icon resource id.
 */
package tournament.vo

data class TournamentStatusVO(
    val text: String,
    val color: Int,
    val iconResId: Int,
)
