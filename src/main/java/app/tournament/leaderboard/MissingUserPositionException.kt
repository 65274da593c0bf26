/*
 * Signals a tournament whose userPosition is null, with the tournament id in its message.
 */
package app.tournament.leaderboard

class MissingUserPositionException(tournamentId: Long) :
    Throwable("Tournament (id = $tournamentId) has userPosition = null")
