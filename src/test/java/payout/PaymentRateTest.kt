package payout

import app.trading.assets.applyPaymentRate
import com.mimenex.trading.data.types.asset.AssetData
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/** Payout for an investment, and when a personal rate next starts or ends. */
class PaymentRateTest {

    @Test
    fun payoutAddsTheRoundedProfitToTheInvestment() {
        // 999 at 85%: profit 849.15 rounds to 849.
        assertEquals(1848L, 999L.applyPaymentRate(85))
        // 10 at 85%: profit 8.5 rounds up to 9.
        assertEquals(19L, 10L.applyPaymentRate(85))
    }

    @Test
    fun rateTransitionIsTheStartBeforeTheIntervalAndTheEndWithinOrAfterIt() {
        val rate = AssetData.PersonalPaymentRate(90, 88, Date(1_000L), Date(2_000L))
        assertEquals(1_000L, rate.getRateTransitionTime(500L))
        assertEquals(2_000L, rate.getRateTransitionTime(1_500L))
        assertEquals(2_000L, rate.getRateTransitionTime(2_500L))
    }
}
