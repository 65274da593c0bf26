package cashbackmodel

/** The cashback screen's list (CashbackListMapper.toUiState builds it; JaldaToScreen renders its listItems). */
typealias CashbackItems = app.cashback3.JaldaToState
