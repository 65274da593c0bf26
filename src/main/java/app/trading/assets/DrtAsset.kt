/*
 * Immutable, serializable asset whose tool is fixed to DRT, carrying payment rates keyed by user
 * status name.
 */
package app.trading.assets

import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.asset.UserStatusRoPaymentRates
import com.mimenex.trading.data.types.status.Status
import app.money.TimeIntervals
import java.io.Serializable

data class DrtAsset(
    override val id: Int,
    override val name: String,
    override val ric: String,
    override val isActive: Boolean,
    override val type: Int,
    override val icon: Asset.Icon,
    override val schedule: Map<String, TimeIntervals>,
    override val balanceTypeSet: Set<String>,
    override val status: Status,
    val enabledTradingTypes: Set<String>,
    private val userStatusesPaymentRates: Map<String, UserStatusRoPaymentRates>,
) : Asset, Serializable {

    /**
     * Declared in the body, not the constructor, so equals, hashCode, toString and copy leave it
     * out.
     */
    override val misaRex: Config.MisaRex = Config.MisaRex.DRT

    /**
     * Defaults to the asset's own status name. getValue throws NoSuchElementException when the map
     * has no entry for that name.
     */
    fun paymentRateRangeFor(statusName: String = status.name) =
        userStatusesPaymentRates.getValue(statusName).paymentRateRange
}
