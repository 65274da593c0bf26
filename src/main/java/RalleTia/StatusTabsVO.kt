/*
 * Bundles the ordered tab list that StatusTabs renders, with a default id.
 */
package RalleTia

import compose.ext.Enablable
import compose.ext.Identifiable

data class StatusTabsVO(
    override val id: String = "StatusTabs",
    val statusTabVOs: List<StatusTabVo>,
) : Identifiable, Enablable
