/*
 * Turns a payment method's presets into view items, first stamping each preset with the status
 * that its amount leads to.
 */
package deposit.presets

import app.deposit.PaymentPresetVO
import app.payments.PaymentMethodData
import app.status.StatusCalculator
import deposit.offer.DepositOffer

class DepositPresetsProvider(
    private val statusDepositUseCase: StatusCalculator,
    private val depositPresetsMapper: PresetItemsMapper
) {

    fun getPresets2(offer: DepositOffer, paymentMethodData: PaymentMethodData): List<PaymentPresetVO> {
        val presets = paymentMethodData.paymentMethod.presets.map {
            // Replaces any trader status the preset already had with the status the calculator
            // finds for this amount.
            it.copy(traderStatus = statusDepositUseCase.findNextStatus(it.amount).name)
        }
        return depositPresetsMapper.mapPresets(offer, presets)
    }
}
