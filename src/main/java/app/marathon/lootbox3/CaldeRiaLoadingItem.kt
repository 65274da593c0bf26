/*
 * Identifiable list item marked only by its caller-supplied id.
 */
package app.marathon.lootbox3

import compose.ext.Identifiable

data class CaldeRiaLoadingItem(
    override val id: String,
) : Identifiable
