/*
 * Maps a status name to an icon drawable, a value from StatusIconMapper and a display label. The
 * label comes from converting the name to Status.Name and choosing a string resource.
 */
package app.status

import android.content.Context
import android.graphics.drawable.Drawable
import contextutil.loadDrawable
import app.text.styling.TextSource
import app.text.styling.resSource
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.Status

class StatusResources(private val context: Context) {
    fun getStatusDrawable(statusName: String): Drawable {
        val statusIcon = StatusIconMapper.getStatusIcon40(statusName)
        return context.loadDrawable(statusIcon)
    }

    fun getStatusColor(statusName: String): Int {
        // Returns the mapper's value unchanged, with no Context lookup.
        return StatusIconMapper.getStatusIcon14(statusName)
    }

    fun getStatusLabel(statusName: String): String {
        val status = Status.Name.fromValue(statusName)
        // The when is an expression, so it must cover every Status.Name, and a new entry means
        // updating this and toStatusText together.
        val id = when(status) {
            Status.Name.FREE -> R.string.status_free
            Status.Name.STANDARD -> R.string.status_standard
            Status.Name.GOLD -> R.string.status_gold
            Status.Name.VIP -> R.string.status_vip
            Status.Name.PREMIUM -> R.string.statuses_name_premium
        }
        return context.getString(id)
    }

    companion object {
        /**
         * Picks the same resource id as getStatusLabel but returns it as a TextSource, so no
         * Context is needed.
         */
        fun toStatusText(statusName: String): TextSource {
            val status = Status.Name.fromValue(statusName)
            val id = when(status) {
                Status.Name.FREE -> R.string.status_free
                Status.Name.STANDARD -> R.string.status_standard
                Status.Name.GOLD -> R.string.status_gold
                Status.Name.VIP -> R.string.status_vip
                Status.Name.PREMIUM -> R.string.statuses_name_premium
            }
            return id.resSource()
        }
    }
}
