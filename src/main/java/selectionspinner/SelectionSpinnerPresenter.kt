/*
 * Shows a dialog with a number picker over values and writes the chosen string back to the spinner
 * field. The picker counts from 1 while selectedIndex counts from 0, so each direction shifts by
 * one. Set values and selectedIndex before showPicker, since every call inflates a new view from
 * them.
 */
package selectionspinner

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.shawnlin.numberpicker.NumberPicker
import com.mimenex.trading.R
import com.mimenex.trading.views.components.spinner.BaseSpinnerField
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SelectionSpinnerPresenter(private val spinnerField: BaseSpinnerField) : SelectionSpinner {

    override var selectedIndex = 0
    override var values = emptyList<String>()

    /**
     * Each access builds a new listener. On OK it finds the picker inside the shown dialog, which
     * works because showPicker passes pickerView to setView.
     */
    private val onPickerConfirmed: DialogInterface.OnClickListener
        get() = DialogInterface.OnClickListener { di, _ ->
            val picker = requireNotNull((di as AlertDialog).findViewById<NumberPicker>(R.id.picker))
            // Turns the picker's 1-based value into a 0-based index, so picker value 3 selects
            // values[2].
            selectedIndex = picker.value - 1
            val value = values[selectedIndex]
            spinnerField.setValue(value)
        }

    private val pickerView: View
        get() {
            val view = View.inflate(spinnerField.context, R.layout.dialog_picker, null)
            view.findViewById<NumberPicker>(R.id.picker).apply {
                minValue = 1
                maxValue = values.size
                displayedValues = values.toTypedArray()
                value = selectedIndex + 1
            }
            return view
        }

    override fun showPicker() {
        MaterialAlertDialogBuilder(spinnerField.context, R.style.AppTheme_MaterialAlertDialog)
            .setPositiveButton(android.R.string.ok, onPickerConfirmed)
            .setNegativeButton(android.R.string.cancel, null)
            .setView(pickerView)
            .show()
    }
}
