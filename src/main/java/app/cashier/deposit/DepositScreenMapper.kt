/*
 * Turns deposit view objects and a DepositOffer into one DepositContentVO for the deposit screen.
 * The result holds an ordered list of recycler adapter items, the deposit button state and an
 * optional payback block. Colors and strings are read from the Context once, at construction.
 * buildScreenState is the entry point: it builds the item list first, and the scroll position is
 * then computed from that finished list.
 */
package app.cashier.deposit

import android.content.Context
import androidx.annotation.ColorInt
import app.amount.preset.AmountPresetAdapterItem
import app.chart.api.Validatable
import app.contextutil.getColor
import app.currency.format.CurrencyFormatter
import app.deposit.DepositAmountBlockVO
import app.deposit.DepositAmountVO
import app.deposit.DepositBonusesVO
import app.deposit.DepositButtonVO
import app.deposit.DepositContentVO
import app.deposit.PaybackVO
import app.deposit.PaymentPresetVO
import app.recyclerview.delegate.DelegateItem
import app.ui.additionalfield.AdditionalFieldItem
import app.update.mode.CyraZoBannerAdapterItem
import app.update.mode.UpdateMode
import additionalfields.AdditionalFieldsVO
import cashier.additionalinfo.CashierAdditionalInfoDropdownAdapterItem
import cashier.deposit.DepositAmountAdapterItem
import cashier.infomessage.InfoMessageAdapterItem
import zenrotix.ZenroTixAdapterItem
import com.mimenex.trading.R
import com.mimenex.trading.modules.cyraZo.info.IxdaRexScreen
import deposit.offer.DepositOffer
import deposit.offer.paybackPercent
import deposit.offer2.DepositLotteryInfo
import deposit.offer2.InfoMessageVO
import header.ui.HeaderAdapterItem

class DepositScreenMapper(context: Context, private val moneyFormatter: CurrencyFormatter) {

    /**
     * These values are resolved once from the constructor Context and reused on every build, so
     * later resource changes are not picked up.
     */
    @ColorInt
    private val textPrimaryColor = getColor(context, R.color.textPrimary)

    @ColorInt
    private val buttonTextColor = getColor(context, R.color.textButtonPrimary)

    private val chooseAmountTitle = context.getString(R.string.choose_amount)
    private val enterAdditionalInfoTitle = context.getString(R.string.enter_additional_information)
    private val depositButtonFormat = context.getString(R.string.deposit_sum_button)
    private val depositFeeFormat = context.getString(R.string.deposit_included_fee)
    private val cyraZoTitle = context.getString(R.string.increased_profit_cashere_title)
    private val paybackLabel = context.getString(R.string.cashier_counter_payback)

    fun buildScreenState(
        isDepositInProgress: Boolean,
        isDepositAvailable: Boolean,
        isCyraZoPromoAvailable: Boolean,
        offer: DepositOffer,
        presetsVO: List<PaymentPresetVO>,
        messageVO: InfoMessageVO,
        additionalFieldsVO: AdditionalFieldsVO,
        amountVO: DepositAmountVO,
        bonusesVO: DepositBonusesVO,
        depositLotteryInfoVO: DepositLotteryInfo,
        paymentMethodTitle: String,
    ): DepositContentVO {

        // Items must exist before the result is created, because positionToScroll is searched in
        // this same list.
        val items = buildItems(
            presetsVO,
            messageVO,
            additionalFieldsVO,
            amountVO,
            bonusesVO,
            depositLotteryInfoVO,
            isCyraZoPromoAvailable
        )
        // positionToScroll counts every row, headers included. Without the banner the amount
        // header is at 0, so the first preset is at 1. The value is -1 when no Validatable item
        // reports isValid.
        return DepositContentVO(
            paymentMethodTitle = paymentMethodTitle,
            paybackVO = createBonusInfo(offer),
            depositButtonVO = createDepositButton(isDepositInProgress, isDepositAvailable, offer),
            adapterItems = items,
            positionToScroll = items.findSelectedPresetIndex(),
        )
    }

    private fun buildItems(
        presetsVO: List<PaymentPresetVO>,
        messageVO: InfoMessageVO,
        additionalFieldsVO: AdditionalFieldsVO,
        amountVO: DepositAmountVO,
        bonusesVO: DepositBonusesVO,
        depositLotteryInfoVO: DepositLotteryInfo,
        isCyraZoPromoAvailable: Boolean,
    ): List<DelegateItem> = buildList {
        // Item order here is the on-screen order. It runs: optional banner header and banner,
        // amount header, presets, amount block, optional info message, optional additional fields,
        // and finally the ZenroTix item.
        if (isCyraZoPromoAvailable) {
            addCyraZoBanner(this)
        }
        add(HeaderAdapterItem(HEADER_ID_AMOUNT, chooseAmountTitle, textPrimaryColor))
        addPresetItems(this, presetsVO)
        addAmountItem(this, amountVO, bonusesVO, depositLotteryInfoVO)
        addInfoMessage(this, messageVO)
        addAdditionalFields(this, additionalFieldsVO)
        add(ZenroTixAdapterItem())
    }

    /**
     * The banner always comes with its own header, and both are added only when the promo is
     * available.
     */
    private fun addCyraZoBanner(items: MutableList<DelegateItem>) {
        items.add(HeaderAdapterItem(HEADER_ID_INCREASED_PROFIT_BANNER, cyraZoTitle, textPrimaryColor))
        items.add(
            CyraZoBannerAdapterItem(
                INCREASED_PROFIT_MINI_BANNER_ID,
                IxdaRexScreen.ActionType.OPEN_CASHIER,
                UpdateMode.MINI
            )
        )
    }

    private fun addPresetItems(
        items: MutableList<DelegateItem>,
        presetsVO: List<PaymentPresetVO>,
    ) {
        // Preset ids come from list position ("preset_0", "preset_1", ...). The same position
        // therefore keeps the same id even if the preset behind it changes.
        items.addAll(
            presetsVO.mapIndexed { index, preset ->
                AmountPresetAdapterItem(
                    id = "preset_%s".format(index),
                    vo = preset,
                )
            })
    }

    private fun addAdditionalFields(
        items: MutableList<DelegateItem>,
        additionalFieldVO: AdditionalFieldsVO
    ) {
        // When no fields exist, neither the header nor any field row is added.
        if (additionalFieldVO.isFieldsExist) {
            items.add(HeaderAdapterItem(HEADER_ID_ADDITIONAL_INFO, enterAdditionalInfoTitle, textPrimaryColor))
            // A field with non-empty dropdownItems becomes a dropdown row. Null or empty
            // dropdownItems give a plain AdditionalFieldItem. requestFocusOnTop is true only for
            // the field whose index equals requestFocusFieldIndex, for example index 1 for the
            // second field.
            items += additionalFieldVO.fields.mapIndexed { i, it ->
                if (!it.dropdownItems.isNullOrEmpty()) {
                    CashierAdditionalInfoDropdownAdapterItem(
                        id = it.id,
                        vo = it
                    )
                } else {
                    AdditionalFieldItem(
                        id = it.id,
                        model = it,
                        requestFocusOnTop = additionalFieldVO.requestFocusFieldIndex == i
                    )
                }
            }
        }
    }

    private fun addInfoMessage(items: MutableList<DelegateItem>, messageVO: InfoMessageVO) {
        if (messageVO.isInfoMessageExist) {
            items.add(InfoMessageAdapterItem(INFO_MESSAGE_ID, messageVO))
        }
    }

    /**
     * The amount, bonuses and lottery info are wrapped into a single block, so they always appear
     * as one row.
     */
    private fun addAmountItem(
        items: MutableList<DelegateItem>,
        amount: DepositAmountVO,
        bonuses: DepositBonusesVO,
        lotteryInfo: DepositLotteryInfo
    ) {
        items.add(
            DepositAmountAdapterItem(
                model = DepositAmountBlockVO(
                    amount = amount,
                    bonuses = bonuses,
                    lotteryInfo = lotteryInfo
                )
            )
        )
    }

    // -1 when no item is marked valid
    private fun List<DelegateItem>.findSelectedPresetIndex(): Int =
        indexOfFirst { (it as? Validatable)?.isValid == true }

    private fun createDepositButton(
        isDepositInProgress: Boolean,
        isDepositAvailable: Boolean,
        offer: DepositOffer
    ): DepositButtonVO {

        // Loading and enabled are passed through independently. A deposit in progress does not by
        // itself disable the button here.
        return DepositButtonVO(
            isLoading = isDepositInProgress,
            isEnabled = isDepositAvailable,
            depositSumText = formatDepositSum(offer),
            includingFeeText = formatDepositFee(offer),
            textColor = buttonTextColor
        )
    }

    private fun createBonusInfo(offer: DepositOffer): PaybackVO? {

        // The payback block is shown only for a positive payback. Zero or negative gives null, so
        // there is no payback view.
        return if (offer.payback > 0) {
            // The text reads as the percent from paybackPercent(), then "%", then the localized
            // label.
            val counterText = "${offer.paybackPercent()}% $paybackLabel"
            val paybackText = "+ ${moneyFormatter.formatPlain(offer.payback)}"
            PaybackVO(paybackPercentText = counterText, paybackSumText = paybackText)
        } else {
            null
        }
    }

    /**
     * A commission of exactly 0 gives an empty fee text. Any other value, negative included, is
     * formatted into the fee string.
     */
    private fun formatDepositFee(offer: DepositOffer) = if (offer.commission != 0L) {
        depositFeeFormat.format(moneyFormatter.formatPlain(offer.commission))
    } else {
        ""
    }

    /**
     * The button text is the deposit_sum_button resource formatted with the plain-formatted
     * depositSum.
     */
    private fun formatDepositSum(offer: DepositOffer): String =
        depositButtonFormat.format(moneyFormatter.formatPlain(offer.depositSum))

    /**
     * These fixed ids identify the header, banner and info-message rows across rebuilds.
     */
    companion object {
        private const val HEADER_ID_AMOUNT = "choose_amount_header_id"
        private const val HEADER_ID_ADDITIONAL_INFO = "additional_info_header_id"
        private const val HEADER_ID_INCREASED_PROFIT_BANNER = "increased_profit_mini_banner_header_id"
        private const val INCREASED_PROFIT_MINI_BANNER_ID = "increased_profit_mini_banner_id"
        private const val INFO_MESSAGE_ID = "info_message_id"
    }
}
