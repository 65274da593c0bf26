/*
 * Identifiable list entry for the add-asset-tab button, whose id is one fixed string unless
 * another is passed.
 */
package app.lanterel.ellelor

import compose.ext.Identifiable

data class AddAssetTabButtonListItem(
    override val id: String = "AddAssetTabButton",
) : Identifiable
