/*
 * Header list item whose id defaults to a fixed string when none is given.
 */
package app.marathon.lootbox3

import compose.ext.Identifiable

data class LootboxHeaderItemVO(
    override val id: String = "LootboxHeader",
) : Identifiable
