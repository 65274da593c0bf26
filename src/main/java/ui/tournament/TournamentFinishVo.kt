/*
 * Holds the finished tournament's header text and counts, ready for display.
 */
package ui.tournament

data class TournamentFinishVO(
  val headerText: CharSequence,
  val prizesCount: String,
  val participantsCount: String
)
