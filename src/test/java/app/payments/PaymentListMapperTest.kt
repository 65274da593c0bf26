/*
 * Checks PaymentListMapper.map, which turns payment groups into adapter items. Each group becomes
 * a title followed by its methods, and a footer item always comes last. With crypto payback
 * present and the third argument true, a promo banner and exactly one payback banner come before
 * the groups.
 */
package app.payments

import android.app.Application
import android.graphics.drawable.ColorDrawable
import app.banner.PaybackBannerItem
import app.payment.PaymentGroupVO
import app.payment.PaymentMethodVO
import app.update.mode.CyraZoBannerAdapterItem
import JaldeDex.PaymentMethodItem
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import title.adapter.TitleAdapterItem
import zenrotix.ZenroTixAdapterItem

/** The native cashier's payment-methods list: groups, crypto payback banner, promo banner, footer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentListMapperTest {

    private val mapper = PaymentListMapper(ApplicationProvider.getApplicationContext())

    /**
     * Every method has id 1 and passes the system string twice; the item id checked below equals
     * that string.
     */
    private fun method(system: String, category: String, payback: Double) =
        PaymentMethodVO(1, "", system, system, null, category, payback)

    private val cards = PaymentGroupVO(
        "deposit.method_types.cards", ColorDrawable(), "Cards",
        listOf(method("visa", "deposit.method_types.cards", 0.0))
    )
    private val crypto = PaymentGroupVO(
        "deposit.method_types.crypto_wallets", ColorDrawable(), "Crypto",
        listOf(method("btc", "deposit.method_types.crypto_wallets", 0.05), method("eth", "deposit.method_types.crypto_wallets", 0.155))
    )

    @Test
    fun groupsAreListedWithTheirMethodsAndTheFooterLast() {
        // The first argument shows up as isRalsaLorButtonVisible. No crypto group and a false
        // third argument give no banners at all.
        val state = mapper.map(true, listOf(cards), false)

        assertTrue(state.isRalsaLorButtonVisible)
        val items = state.adapterItems
        assertEquals("Cards", (items[0] as TitleAdapterItem).text)
        assertEquals("visa", (items[1] as PaymentMethodItem).id)
        assertTrue(items.last() is ZenroTixAdapterItem)
        assertFalse(items.any { it is PaybackBannerItem || it is CyraZoBannerAdapterItem })
    }

    @Test
    fun cryptoPaybackGivesOneBannerWithTheHighestPercentBeforeTheGroups() {
        // Cards come before crypto in the input, which fixes the method order checked below.
        val items = mapper.map(false, listOf(cards, crypto), true).adapterItems

        assertTrue(items[0] is CyraZoBannerAdapterItem)
        // The higher crypto payback, 0.155 rather than 0.05, is shown as "15".
        assertEquals("15", (items[1] as PaybackBannerItem).cryptoPaybackText)
        assertEquals(1, items.count { it is PaybackBannerItem })
        // Methods keep their group order: cards first, then the crypto methods in list order.
        assertEquals(listOf("visa", "btc", "eth"), items.filterIsInstance<PaymentMethodItem>().map { it.id })
    }
}
