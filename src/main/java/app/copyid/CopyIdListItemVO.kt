/*
 * Pairs the list item's identity with the user ID shown and copied.
 */
package app.copyid

import compose.ext.Identifiable

data class CopyIdListItemVO(
    override val id: String,
    val userId: String,
) : Identifiable
