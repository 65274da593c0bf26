package app.trading.assets

import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.status.Status
import java.io.Serializable

interface Asset : Serializable {
    val id: Int
    val name: String
    val ric: String
    val isActive: Boolean
    val type: Int
    val icon: Icon
    val schedule: Map<String, TradingSchedule.Interval>
    val balanceTypeSet: Set<String>
    val status: Status

    val misaRex: Config.MisaRex

    class Icon(val url: String?) : Serializable {
        /**
         * Equality and hash depend only on url, so two icons with equal urls, both null included,
         * are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Icon) return false

            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            // A null url hashes to 0, matching equals.
            return url?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Icon(url=$url)"
        }
    }
}
