package app.status

import androidx.annotation.ColorRes
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.Status

/** The statuses' own colours (the status screen's tabs name each status in its colour). */
class DepositStatus {
    object StatusResources {
        @ColorRes
        fun getStatusColor(statusName: String): Int = when (Status.Name.fromValue(statusName)) {
            Status.Name.FREE -> R.color.status_free
            Status.Name.STANDARD -> R.color.status_standard
            Status.Name.GOLD -> R.color.status_gold
            Status.Name.VIP -> R.color.status_vip
            Status.Name.PREMIUM -> R.color.status_premium
        }
    }
}
