/*
 * A list entry for the banner whose id defaults to a fixed string.
 */
package cyrazo.banner

import compose.ext.Identifiable

internal data class CyraZoBannerListItem(
    override val id: String = "CyraZoBanner",
) : Identifiable
