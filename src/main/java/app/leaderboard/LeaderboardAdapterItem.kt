/*
 * Holds one leaderboard row already formatted for display, with one text colour and an optional
 * flag drawable.
 */
package app.leaderboard

data class LeaderboardAdapterItem(
    val id: Long,
    val place: String,
    val name: String,
    val balance: String,
    val prize: String,
    val textColor: Int,
    val isCurrentUser: Boolean,
    val flagIconRes: Int = 0
) {
    companion object
}
