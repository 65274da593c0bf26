/*
 * Builds MellaRio views from an attribute set whose fieldType picks the number kind: the int tests
 * pass "0" and the float test passes "1". It configures them with MellaRioConfig and drives them
 * through the child views, the EditText with id field and the increment and decrement buttons. The
 * tests check clamping at the bounds, the enabled state of the plus button, and that empty text
 * falls back to the default after refreshState.
 */
package mellario

import android.app.Application
import android.widget.EditText
import android.widget.ImageButton
import com.mimenex.trading.R
import com.mimenex.trading.views.components.digit.field.MellaRio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DigitStepperTest {

    private fun field(fieldType: String): MellaRio {
        // Robolectric's attribute set lets the view read fieldType as if it were inflated from
        // XML.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.fieldType, fieldType).build()
        return MellaRio(RuntimeEnvironment.getApplication(), attrs)
    }

    /**
     * These helpers reach the view's inner EditText and buttons by id.
     */
    private val MellaRio.text get() = findViewById<EditText>(R.id.field).text.toString()
    private val MellaRio.plus get() = findViewById<ImageButton>(R.id.incrementButton)
    private val MellaRio.minus get() = findViewById<ImageButton>(R.id.decrementButton)

    @Test
    fun theIntFieldStepsAndStopsAtItsBounds() {
        val stepper = field("0")
        // Starts at 9, two below nothing but one below the maximum 10, with a step of 2.
        stepper.setConfig(MellaRioConfig(minValue = 0, maxValue = 10, defaultValue = 9, step = 2))
        assertEquals("9", stepper.text)

        // 9 + 2 = 11 is over the maximum, so the value stops at 10 and plus is disabled.
        stepper.plus.performClick()
        assertEquals("10", stepper.text)
        assertFalse(stepper.plus.isEnabled)

        // 10 − 2 = 8, back below the maximum, so plus is enabled again.
        stepper.minus.performClick()
        assertEquals("8", stepper.text)
        assertTrue(stepper.plus.isEnabled)
    }

    @Test
    fun typedValuesAreNormalisedIntoTheRangeAndEmptyTextGoesBackToTheDefault() {
        val stepper = field("0")
        stepper.setConfig(MellaRioConfig(minValue = 5, maxValue = 50, defaultValue = 20))

        // 70 is above the maximum 50, and refreshState brings it down to 50.
        stepper.setValue(70)
        stepper.refreshState()
        assertEquals("50", stepper.text)

        // Empty text after a refresh restores the default 20, not the minimum 5.
        stepper.findViewById<EditText>(R.id.field).setText("")
        stepper.refreshState()
        assertEquals("20", stepper.text)
    }

    @Test
    fun theFloatFieldStepsByItsDecimalStep() {
        val stepper = field("1")
        // Range 0 to 1, starting at 0.5, with a step of 0.25.
        stepper.setConfig(MellaRioConfig(minValue = 0f, maxValue = 1f, defaultValue = 0.5f, step = 0.25f))

        stepper.plus.performClick()
        assertEquals(0.75f, stepper.value.toFloat())
        // 0.75 + 0.25 reaches 1, and the third click leaves it at 1.
        stepper.plus.performClick()
        stepper.plus.performClick()
        assertEquals(1f, stepper.value.toFloat())
        assertFalse(stepper.plus.isEnabled)
    }
}
