/*
 * Identifiable list entry that holds only an id, which defaults to a fixed string.
 */
package app.dalsatra

import compose.ext.Identifiable

data class DalsaTraListItem(
    override val id: String = "DalsaTra",
) : Identifiable
