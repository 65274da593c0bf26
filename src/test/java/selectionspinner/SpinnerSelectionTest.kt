/*
 * Runs two Robolectric checks of selection widgets under a plain Application. One is a spinner
 * field that opens a picker dialog when clicked and stores the confirmed choice. The other is a
 * country adapter that filters by a typed prefix and looks countries up by full name.
 */
package selectionspinner

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Country
import com.mimenex.trading.views.components.spinner.DenseFilledSpinnerField
import com.shawnlin.numberpicker.NumberPicker
import dropdown.CountryAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpinnerSelectionTest {

    @Test
    fun tappingTheFieldOpensAPickerAndConfirmingWritesTheChosenValue() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Material components need a MaterialComponents theme to inflate, so the field is built in
        // a wrapper with one.
        val context = ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val field = DenseFilledSpinnerField(context)
        field.setAvailableValues(listOf("Option A", "Option B", "Option C"))

        field.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The picker counts from 1, so value 3 picks the third option and the field stores index
        // 2.
        dialog.findViewById<NumberPicker>(R.id.picker)!!.value = 3
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the work posted to the main looper by the button click run before the field is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Option C", field.value)
        assertEquals(2, field.selectedValueIndex)
    }

    @Test
    fun countriesMatchByCaseInsensitiveNamePrefixAndAreFoundByWholeName() {
        val countries = listOf(Country("DE", "Germany"), Country("NG", "Nigeria"), Country("GE", "Georgia"))
        val adapter = CountryAdapter(RuntimeEnvironment.getApplication(), 0, emptyList())

        // With the query "GE", Germany and Georgia match by name prefix, while Nigeria, whose name
        // only contains "ge", is dropped.
        adapter.updateItems(countries, "GE")

        assertEquals(listOf("Germany", "Georgia"), (0 until adapter.count).map { adapter.getItem(it)!!.localizedName })
        // The lookup ignores case but needs the whole name: "Niger" is only a prefix of Nigeria
        // and gives null.
        assertEquals(Country("NG", "Nigeria"), adapter.findByName("NIGERIA"))
        assertEquals(null, adapter.findByName("Niger"))
    }
}
