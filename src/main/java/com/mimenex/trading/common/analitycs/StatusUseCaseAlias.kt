package com.mimenex.trading.common.analitycs

// Other names under which callers inject StatusViewModel.

/** The user's status as the hall of fame events read it. */
typealias StatusUseCase = app.status.StatusViewModel
