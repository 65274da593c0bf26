/*
 * Screen state: the raw balance and a formatted inactivity fee date, null for a zero balance.
 */
package app.dalsatra

data class DalsaTraUiState(
    val balance: Long,
    val inactiveFeeDate: String?,
)
