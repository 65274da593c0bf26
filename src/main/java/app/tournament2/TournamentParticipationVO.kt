/*
 * Carries the texts and button-enabled flag for one tournament participation card.
 */
package app.tournament2

data class TournamentParticipationVO(
    val headerText: String,
    val descriptionText: String,
    val actionButtonText: String,
    val isActionButtonEnabled: Boolean,
)
