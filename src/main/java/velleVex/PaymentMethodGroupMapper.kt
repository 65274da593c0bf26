/*
 * Builds a payment group model from a group name, a group type and the API's payment methods. The
 * group name picks a title string and an icon drawable from a fixed table, with a default pair for
 * unknown names. The icon is always tinted with one color. Each method becomes a PaymentMethod2
 * tagged with the group type as its category.
 */
package velleVex

import android.content.Context
import app.contextutil.getTintedDrawable
import app.payments.PaymentIconUrlBuilder
import com.mimenex.trading.R
import com.mimenex.trading.data.rest.api.response.PaymentMethod

class PaymentMethodGroupMapper(
    private val context: Context,
    private val paymentMethodIconMapper: PaymentIconUrlBuilder,
) {
    private fun getGroupTitle(paymentGroupName: String) =
        context.getString(getGroupResources(paymentGroupName).first)

    /**
     * A name missing from the table, e.g. "deposit.method_types.other", gets the default pair
     * rather than null.
     */
    private fun getGroupResources(paymentGroupName: String) =
        paymentGroupResources[paymentGroupName] ?: defaultGroupResources

    private fun getGroupIcon(paymentGroupName: String) =
        context.getTintedDrawable(
            id = getGroupResources(paymentGroupName).second,
            tintColorRes = R.color.iconPrimaryActive
        )

    private fun toPaymentMethodItem(
        method: PaymentMethod,
        category: String,
    ): app.payment.PaymentMethod2 {
        // A null label becomes an empty string, so the built model never gets null here.
        val label = method.label ?: ""
        return app.payment.PaymentMethod2(
            id = method.id,
            paymentSystem = method.paymentSystem,
            title = method.title,
            label = label,
            iconUrl = paymentMethodIconMapper.getIconUrl(method),
            category = category,
            payback = method.payback,
        )
    }

    /**
     * The table is looked up twice, once for the icon and once for the title. The group type, not
     * the group name, becomes every method's category.
     */
    fun createPaymentGroup(
        groupName: String,
        groupType: String,
        paymentMethods: List<PaymentMethod>,
    ): app.payment.PaymentGroup2 =
        app.payment.PaymentGroup2(
            groupName = groupName,
            icon = getGroupIcon(groupName),
            name = getGroupTitle(groupName),
            methods = paymentMethods.map { toPaymentMethodItem(it, groupType) }
        )

    companion object {
        // Title string and icon drawable for each known payment group name
        private val paymentGroupResources = mapOf(
            "deposit.method_types.popular" to (R.string.popular to R.drawable.ic_star_20),
            "deposit.method_types.crypto_wallets" to (R.string.crypto_wallets to R.drawable.ic_crypto_20),
            "deposit.method_types.wallet" to (R.string.e_wallets to R.drawable.ic_wallet_20),
            "deposit.method_types.bank_transfer" to (R.string.internet_banking to R.drawable.ic_bank_20),
            "deposit.method_types.cards" to (R.string.deposit_method_types_cards to R.drawable.ic_bank_card_20),
        )
        // Used for any name not in the table, and shares the wallet icon with the wallet group.
        private val defaultGroupResources =
            R.string.deposit_method_types_other to R.drawable.ic_wallet_20
    }
}
