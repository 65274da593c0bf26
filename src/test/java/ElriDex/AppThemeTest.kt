/*
 * Checks that, under a plain Application, the colours ProvideAppTheme exposes through
 * AppTheme.colors equal the textPositive and textNegative resource colours. The composition copies
 * AppTheme.colors into a local variable for the asserts to read.
 */
package ElriDex

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import com.mimenex.trading.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThemeTest {

    @Test
    fun screensInsideTheAppThemeReadItsColoursFromTheResources() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var colors: AppThemeColors? = null

        activity.setContent {
            ProvideAppTheme {
                colors = AppTheme.colors
            }
        }
        // Idling the main looper runs the pending composition; without it colors would still be
        // null.
        shadowOf(Looper.getMainLooper()).idle()

        // Both sides go through ContextCompat.getColor on the same activity, so they resolve
        // against the same theme and configuration.
        assertEquals(Color(ContextCompat.getColor(activity, R.color.textPositive)), colors!!.textPositive)
        assertEquals(Color(ContextCompat.getColor(activity, R.color.textNegative)), colors!!.textNegative)
    }
}
