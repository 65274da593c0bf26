package app.payments

import android.content.Context
import app.banner.PaybackBannerItem
import app.contextutil.getColorCompat
import app.core2.colorSpans
import app.payment.PaymentGroupVO
import app.payment.PaymentMethodVO
import app.payment.containsPositivePayback
import app.payment.isCryptoWallets
import app.recyclerview.delegate.DelegateItem
import app.ui.textitem.TextAdapterItem
import app.update.mode.CyraZoBannerAdapterItem
import app.update.mode.UpdateMode
import zenrotix.ZenroTixAdapterItem
import com.mimenex.trading.R
import com.mimenex.trading.modules.cyraZo.info.IxdaRexScreen
import JaldeDex.PaymentMethodItem
import title.adapter.TitleAdapterItem

/**
 * Converter from list of payment groups to ready payment list which will be showed to user
 */
class PaymentListMapper(context: Context) {

    // The project's color helper is called here, not the Context member of the same name
    private val primaryTextColor = context.getColorCompat(R.color.textPrimary)
    private val secondaryTextColor = context.getColorCompat(R.color.textSecondary)
    /**
     * Resource text gets "+ " prepended once here; each group later passes its percent to format
     * on this prefix for the title tag.
     */
    private val paybackPrefix = "+ ${context.getString(R.string.cashier_methods_payback_label)}"
    private val bannerTextFormat = context.getString(R.string.cashier_payback_banner_text)

    /**
     * Fills the banner format with the percent string, then passes the fragment percent plus "%"
     * (for "5", that is "5%") to colorSpans with the primary color.
     */
    private fun buildPaybackText(cryptoPayback: String): CharSequence {
        val text = String.format(bannerTextFormat, cryptoPayback)

        return text.colorSpans(primaryTextColor, listOf(cryptoPayback + "%"))
    }

    private fun buildItems(
        paymentGroups: List<PaymentGroupVO>,
        isCyraZoPromoAvailable: Boolean
    ): List<DelegateItem> = buildList<DelegateItem> {

        // When the promo flag is set, the promo banner goes first, above everything else.
        if (isCyraZoPromoAvailable) {
            add(
                CyraZoBannerAdapterItem(
                    id = "increased_profit_banner",
                    actionType = IxdaRexScreen.ActionType.OPEN_PAYMENT_METHODS,
                    cyraZoBannerType = UpdateMode.STANDARD
                )
            )
        }

        // Scans groups in order and keeps only the first group that has a percent, so the list
        // shows at most one payback banner.
        val paybackBanner = paymentGroups.firstNotNullOfOrNull { it.findPaybackBanner() }

        paybackBanner?.let { add(it) }

        // Each group's items follow in input order, and ZenroTixAdapterItem is always appended
        // last, even when paymentGroups is empty.
        addAll(paymentGroups.flatMap { it.buildPaymentGroup() })
        add(ZenroTixAdapterItem())
    }

    /**
     * Yields a title, then a payback text line only when a percent exists, then one item per
     * method in the group's order.
     */
    private fun PaymentGroupVO.buildPaymentGroup(): List<DelegateItem> {
        val payback = getPercent()

        return buildList<DelegateItem> {
            add(
                TitleAdapterItem(
                    id = groupName,
                    icon = icon,
                    text = name,
                    color = primaryTextColor,
                    tagText = payback?.let { paybackPrefix.format(it) }
                )
            )
            payback?.let {
                // This text item reuses the title's id, groupName.
                add(
                    TextAdapterItem(
                        id = groupName,
                        text = buildPaybackText(it),
                        textColor = secondaryTextColor,
                        textAppearanceStyleRes = R.style.ParagraphRegular_2
                    )
                )
            }
            addAll(methods.map { it.buildPayment() })
        }
    }

    /**
     * Returns a percent only for crypto-wallet groups that contain a positive payback; every other
     * group gets null, which suppresses the tag, text line and banner.
     */
    private fun PaymentGroupVO.getPercent(): String? {
        return if (isCryptoWallets && containsPositivePayback()) {
            // Takes the highest method payback as a fraction and shifts it two places, so 0.05
            // becomes "5"; toInt truncates, so 0.125 becomes "12".
            methods.maxOf { it.payback }.toBigDecimal().movePointRight(2).toInt().toString()
        } else {
            null
        }
    }

    /**
     * Computes the percent again via getPercent, independent of buildPaymentGroup's own call.
     */
    private fun PaymentGroupVO.findPaybackBanner(): PaybackBannerItem? {
        val percent = getPercent()
        return percent?.let {
            PaybackBannerItem(
                id = "PaybackBanner",
                cryptoPaybackText = it
            )
        }
    }

    /**
     * The method's paymentSystem is used as the item id.
     */
    private fun PaymentMethodVO.buildPayment(): DelegateItem {
        return PaymentMethodItem(
            id = paymentSystem,
            text = title,
            imageUrl = iconUrl,
            category = category
        )
    }

    /**
     * Make complete payment methods state based on provided parameters
     *
     * @param isRalsaLorAvailable should we display repeat deposit or not
     * @param paymentGroups all payment groups
     * @return ready screen state
     */
    fun map(
        isRalsaLorAvailable: Boolean,
        paymentGroups: List<PaymentGroupVO>,
        isCyraZoPromoAvailable: Boolean,
    ): PaymentMethodsScreenVO {
        // The repeat-deposit flag passes through untouched; only the adapter list is built.
        return PaymentMethodsScreenVO(
            isRalsaLorButtonVisible = isRalsaLorAvailable,
            adapterItems = buildItems(paymentGroups, isCyraZoPromoAvailable)
        )
    }
}
