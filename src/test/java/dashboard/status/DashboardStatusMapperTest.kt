/*
 * Maps UserStatus values through the mapper from CouponModule.createEmptyState into
 * DashboardStatusUiState and compares whole states by equality. card builds a permanent status
 * with only the name set, so the name is the only input that varies.
 */
package dashboard.status

import app.cashier.di3.CouponModule
import app.text.styling.AppResources.TextSource
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.UserStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

/** Dashboard status card: the card's title and 40dp icon follow the user's status. */
class DashboardStatusMapperTest {

    private val mapper = CouponModule.createEmptyState()

    private fun card(name: String) = mapper.map(DashboardStatusState(UserStatus(name, Status.Type.PERMANENT, null, null, null)))

    @Test
    fun eachStatusGetsItsTitleAndIcon() {
        assertEquals(DashboardStatusUiState(TextSource.Res(R.string.status_gold), R.drawable.ic_status_gold_40), card(Status.Name.gold))
        assertEquals(DashboardStatusUiState(TextSource.Res(R.string.statuses_name_premium), R.drawable.ic_status_premium_40), card(Status.Name.premium))
    }

    @Test
    fun anUnknownStatusNameIsRejected() {
        try {
            // "platinum" is not one of the known names; the mapper must throw
            // NoSuchElementException, and any other exception type ends the test as an error.
            card("platinum")
            fail("an unknown status must not map to a card")
        } catch (expected: NoSuchElementException) {
        }
    }
}
