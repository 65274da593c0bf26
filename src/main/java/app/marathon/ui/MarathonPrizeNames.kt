package app.marathon.ui

/** A prize card of the marathon screen, under the name the mappers and the screen state use. */
typealias MarathonPrize = MarathonPrizeVO

/** The prizes of the current sprint, under the name the marathon state factory and screen state use. */
typealias MarathonPrizes = MarathonPrizesVO
