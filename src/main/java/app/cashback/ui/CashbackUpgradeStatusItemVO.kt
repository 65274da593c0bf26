/*
 * Carries the cashback percent text, under a default fixed id.
 */
package app.cashback.ui

import compose.ext.Identifiable

public data class CashbackUpgradeStatusItemVO(
    override val id: String = "CashbackUpgradeStatus",
    val cashbackPercent: String,
) : Identifiable
