/*
 * Crypto screen display state; cards keep the source posts' order.
 */
package app.crypto

import calendar.ui2.CalendarItem.ContentCard

internal data class CryptoUiState(
    val isUpgradeToVipVisible: Boolean,
    val isEmptyViewVisible: Boolean,
    val listItems: List<ContentCard>,
)
