/*
 * Immutable display model of one lootbox, carrying its price both as a raw number and as
 * preformatted text.
 */
package app.marathon.lootbox3

import app.text.styling.TextSource
import compose.ext.Identifiable

data class LootboxVO(
    override val id: String,
    val tier: Tier,
    val price: Long,
    val formattedPrice: String,
    val prizes: List<TextSource>,
    val buttonState: ButtonState,
) : Identifiable {

    enum class Tier { BRONZE, SILVER, GOLD }

    enum class ButtonState { OPEN, LOADING, NOT_ENOUGH_BALANCE }
}
