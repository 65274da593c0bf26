package com.mimenex.trading.common.analitycs

import status.StatusUseCase

class UserStatusProvider(private val statusUseCase: StatusUseCase) {

    /**
     * Read on every access, so it follows the current status. It is null when no status is set.
     */
    val statusName: String? get() = statusUseCase.userStatus?.name
}
