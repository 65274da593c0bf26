/*
 * Identifiable list entry for the what's-new section, whose id defaults to a fixed value.
 */
package app.dashboard.whatsnew

import compose.ext.Identifiable

data class WhatsNewListItem(
    override val id: String = "WhatsNew",
) : Identifiable
