/*
 * Defines the shared read-only properties of a tradable asset as a sealed, serializable interface,
 * plus a nested Icon that is compared only by its URL; the aliases below all name DrtAsset.
 */
package app.trading.assets

import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.status.Status
import app.money.TimeIntervals
import java.io.Serializable

sealed interface Asset : Serializable {
    val id: Int
    val name: String
    val ric: String
    val isActive: Boolean
    val type: Int
    val icon: Icon
    val schedule: Map<String, TimeIntervals>
    val balanceTypeSet: Set<String>
    val status: Status

    val misaRex: Config.MisaRex

    class Icon(val url: String?) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Icon) return false

            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            // A null URL hashes to 0, consistent with equals, under which two icons without a URL
            // are equal.
            return url?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Icon(url=$url)"
        }
    }
}

/** The names callers give the range (DRT) asset. */
typealias RoAsset = DrtAsset
typealias RangeAsset = DrtAsset
typealias PaymentRateAsset = DrtAsset
typealias FstAsset = DrtAsset
