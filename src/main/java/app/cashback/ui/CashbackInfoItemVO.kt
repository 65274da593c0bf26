/*
 * Holds one cashback percentage text under a fixed default identifier.
 */
package app.cashback.ui

import compose.ext.Identifiable

internal data class CashbackInfoItemVO(
    override val id: String = "CashbackUpgradeStatus",
    val cashbackPercent: String
): Identifiable
