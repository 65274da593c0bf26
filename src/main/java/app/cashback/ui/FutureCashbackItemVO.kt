/*
 * Future cashback entry: identifiable id, balance, and end time in milliseconds.
 */
package app.cashback.ui

import compose.ext.Identifiable

data class FutureCashbackItemVO(
    override val id: String,
    val balance: Long,
    val endTimeMs: Long,
): Identifiable
