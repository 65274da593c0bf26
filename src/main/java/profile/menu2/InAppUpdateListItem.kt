/*
 * Identifiable list entry for the in-app update row, with a fixed id.
 */
package profile.menu2

import compose.ext.Identifiable

data class InAppUpdateListItem(
    override val id: String = "InAppUpdate",
) : Identifiable
