/*
 * Holds participation values as strings, plus an action label and whether its button is enabled.
 */
package tournament.vo

data class TournamentParticipationStateVO(
    val rebuyCost: String,
    val balanceTitle: String,
    val balance: String,
    val prizeTitle: String,
    val prize: String,
    val actionText: CharSequence,
    val isActionButtonEnabled: Boolean
)
