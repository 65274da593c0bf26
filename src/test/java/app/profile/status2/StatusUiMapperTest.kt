/*
 * Checks StatusUiMapper.map for one user, with the same criteria used for every status. A status
 * ranked above the user's gets progress figures and no state. The user's own status is CURRENT,
 * and one below it is UNLOCKED without progress.
 */
package app.profile.status2

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.datetime.AndroidDateFormatter
import app.profile.status.StatusSectionVO
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.UserStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatusUiMapperTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val mapper = StatusUiMapper(AndroidDateFormatter(context), StatusPerks(context))
    /**
     * Requires 50_000 in deposits and 1_000_000 in turnover, with no total-deposits criterion.
     */
    private val criteria = Status.Criteria(totalDeposits = null, turnover = 1_000_000, deposits = 50_000)
    private val user = UserStatus(
        "standard", Status.Type.PERMANENT, null,
        UserStatus.Progress(totalDeposits = 0, turnover = 250_000, deposits = 10_000), null,
    )

    private fun status(name: String) = Status(name, Status.Type.PERMANENT, criteria, null)

    @Test
    fun higherStatusShowsProgressLowerIsUnlockedOwnIsCurrent() {
        val gold = mapper.map(status("gold"), user, null)
        assertNull(gold.statusState)
        // The remaining deposit is 50_000 required minus 10_000 made, which is 40_000.
        assertEquals(40_000L, gold.depositProgress!!.remainingAmount)
        // Turnover progress is 250_000 / 1_000_000 = 0.25.
        assertEquals(0.25f, gold.turnoverProgress!!.fraction)

        assertEquals(StatusSectionVO.StatusState.CURRENT, mapper.map(status("standard"), user, null).statusState)

        // Here "free" ranks below the user's "standard", so it counts as already unlocked.
        val free = mapper.map(status("free"), user, null)
        assertEquals(StatusSectionVO.StatusState.UNLOCKED, free.statusState)
        assertNull(free.depositProgress)
    }
}
