/*
 * Wraps a plain EditText in a phone mask, then checks the placeholder and how text is shaped,
 * whether it is set through the mask or on the field itself.
 */
package textmask

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import android.app.Application

/** Typed characters are poured into the mask's slots, and the field keeps that shape. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaskedTextTest {

    @Test
    fun textIsShapedByTheMask() {
        val field = EditText(RuntimeEnvironment.getApplication())
        val masked = MaskedText.create(field, "+1 (###) ###-####")

        assertEquals("+1 (___) ___-____", masked.placeholder())
        masked.setText("5551234567")
        assertEquals("+1 (555) 123-4567", field.text.toString())
        // Text set straight on the field is reshaped too: the letter is dropped, the digits 55512
        // fill the first slots, and output stops after the last filled one.
        field.setText("55a512")
        assertEquals("+1 (555) 12", field.text.toString())
    }
}
