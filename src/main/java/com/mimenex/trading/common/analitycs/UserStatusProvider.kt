/*
 * Exposes the name of the current user status from StatusViewModel, or null when there is no
 * status.
 */
package com.mimenex.trading.common.analitycs

import app.status.StatusViewModel

class UserStatusProvider(private val statusUseCase: StatusViewModel) {

    val statusName: String? get() = statusUseCase.userStatus?.name
}
