package app.cashback.ui

/** The cashback of today (the one to receive), under the name its mapper and renderer use. */
typealias CashbackItem = ActualCashbackItemVO

/** The user's cashback level (its percent) at the top of the list. */
internal typealias CashbackLevelItemVO = CashbackInfoItemVO
