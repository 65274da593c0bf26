/*
 * Maps preset records into view items for a deposit offer. An item is selected when its amount
 * equals the offer's amount. Each item also gets formatted amount text, a status color and label,
 * and a bonus label.
 */
package deposit.presets

import app.currency.format.CurrencyFormatter
import app.deposit.PaymentPresetVO
import app.status.StatusResources
import com.mimenex.trading.data.rest.api.response.jsonapi.Preset
import com.mimenex.trading.data.types.status.Status
import deposit.offer.DepositOffer

class PresetItemsMapper(
        private val statusMapper: StatusResources,
        private val cashierMoneyFormatter: CurrencyFormatter
) {

    companion object

    /**
     * An empty status name falls back to the standard status before its color is looked up.
     */
    private fun mapStatusId(statusName: String): Int {
        return statusMapper.getStatusColor(statusName.ifEmpty { Status.Name.standard })
    }

    private fun createPreset(amount: Long, presetAmount: Long, statusName: String, bonus: Long): PaymentPresetVO {
        return PaymentPresetVO(
            isSelected = amount == presetAmount,
            presetAmount = presetAmount,
            presetAmountText = cashierMoneyFormatter.formatDecimal(presetAmount),
            statusIcon = mapStatusId(statusName),
            status = mapStatusName(statusName),
            isBonusLabelVisible = hasBonus(bonus),
            bonus = formatBonus(bonus)
        )
    }

    /**
     * A bonus of 5 gives "+5%"; zero gives an empty string, while hasBonus hides the label.
     */
    private fun formatBonus(bonus: Long) = if (bonus != 0L) "+%d%%".format(bonus) else ""

    private fun hasBonus(bonus: Long) = bonus != 0L



    private fun mapStatusName(statusName: String): String {
        return statusMapper.getStatusLabel(statusName.ifEmpty { Status.Name.standard })
    }

    /**
     * Keeps input order; if several presets have the offer's amount, every one of them is marked
     * selected.
     */
    fun mapPresets(offer: DepositOffer, presets: List<Preset>): List<PaymentPresetVO> {
        return presets.map { createPreset(offer.amount, it.amount, it.traderStatus, it.bonus) }
    }
}
