/*
 * Carries one asset's identity, display, schedule and status data, and always reports CFD as its
 * trading tool.
 */
package app.trading.assets

import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.status.Status
import app.money.TimeIntervals
import java.io.Serializable

data class CfdAsset(
    override val id: Int,
    override val name: String,
    override val ric: String,
    override val isActive: Boolean,
    override val type: Int,
    override val icon: Asset.Icon,
    override val schedule: Map<String, TimeIntervals>,
    override val balanceTypeSet: Set<String>,
    override val status: Status
): Asset, Serializable {

    /**
     * Declared in the body, so data-class equals, hashCode, toString and copy ignore it.
     */
    override val misaRex: Config.MisaRex = Config.MisaRex.CFD
}
