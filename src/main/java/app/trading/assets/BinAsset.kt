/*
 * Holds an option asset with its payment-rate tables; rate lookups take an account key, and a
 * personal rate, when present, overrides the tables only for the "real" account.
 */
package app.trading.assets

import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.asset.AssetData
import com.mimenex.trading.data.types.status.Status
import app.money.TimeIntervals
import java.io.Serializable

data class BinAsset(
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
    val paymentRateBlitz: Int,
    val personalPaymentRate: AssetData.PersonalPaymentRate?,
    private val paymentRatesTurbo: Map<String, Int>,
    private val paymentRatesStandard: Map<String, Int>,
) : Asset, Serializable {

    override val misaRex: Config.MisaRex = Config.MisaRex.OPTION


    fun getPaymentRateTurbo(account: String): Int {
        // getValue throws NoSuchElementException if the account has no entry in the table.
        return if (personalPaymentRate != null && account == "real") personalPaymentRate.paymentRateTurbo
        else paymentRatesTurbo.getValue(account)
    }

    fun hasPersonalPaymentRate() = personalPaymentRate != null

    fun getPaymentRateStandard(account: String): Int {
        return if (personalPaymentRate != null && account == "real") personalPaymentRate.paymentRateStandard
        else paymentRatesStandard.getValue(account)
    }

    /**
     * Unlike getPaymentRateTurbo, always reads the table and skips any personal rate.
     */
    fun getTurboRateOf(account: String) = paymentRatesTurbo.getValue(account)

    /**
     * Takes the larger rate after the personal override, e.g. turbo 80 and standard 85 give 85.
     */
    fun getMaxPaymentRate(account: String) = maxOf(getPaymentRateTurbo(account), getPaymentRateStandard(account))
}
