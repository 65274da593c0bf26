/*
 * Carries nullable turnover text for market buttons, with a fixed default id.
 */
package app.market.buttons

import compose.ext.Identifiable

data class MarketButtonsVO(
    override val id: String = "MarketButtons",
    val turnover: String?,
) : Identifiable
