/*
 * Builds the five lottery guide steps with LotteryGuideMapper.createItems and compares the
 * placeholder steps with the string resources formatted with the same arguments. The checks
 * therefore hold for any translation of the texts.
 */
package lottery

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.mimenex.trading.R
import lottery.guide.LotteryGuideMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The lottery guide ("how it works") steps.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LotteryGuideStepsTest {

    @Test
    fun guideStepsCarryDepositTurnoverAndDrawDate() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Deposit, turnover and draw date are checked in steps 2, 3 and 5 (indices 1, 2 and 4);
        // the texts of steps 1 and 4 are not checked.
        val steps = LotteryGuideMapper.createItems(context, deposit = "\$10", turnover = "\$500", prizeDrawDate = "1 March")
        // Five steps are expected, so index 4 is the last one.
        assertEquals(5, steps.size)
        assertEquals(context.getString(R.string.lottery_how_it_works_step_2_text_ph, "\$10"), steps[1].text)
        assertEquals(context.getString(R.string.lottery_how_it_works_step_3_text_ph, "\$500"), steps[2].text)
        assertEquals(context.getString(R.string.lottery_how_it_works_step_5_text_ph, "1 March"), steps[4].text)
        // Steps 2 and 4 share the coupon icon.
        assertEquals(R.drawable.ic_coupon, steps[1].iconResourceId)
        assertEquals(R.drawable.ic_coupon, steps[3].iconResourceId)
    }
}
