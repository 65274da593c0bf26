package RalleTia

import androidx.annotation.ColorRes
import compose.ext.Enablable
import compose.ext.Identifiable

/**
 * One status tab: the status name in its colour. The selected tab counts as enabled, so the row
 * keeps it pinned.
 */
data class StatusTabVo(
    override val id: String,
    val isSelected: Boolean,
    val name: String,
    @ColorRes val color: Int,
) : Identifiable, Enablable {
    override val isEnabled: Boolean get() = isSelected
}
