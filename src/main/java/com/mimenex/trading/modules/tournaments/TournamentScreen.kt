package com.mimenex.trading.modules.tournaments

/**
 * The tournament page opened right after a successful registration: the participation screen
 * of that tournament.
 */
typealias TournamentScreen = TournamentParticipationScreen
