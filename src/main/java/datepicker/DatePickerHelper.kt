/*
 * Shows a themed date picker limited to the range from minDate to today. It passes each picked
 * date to onDateChanged. showDialog keeps the dialog it builds, so dismissDialog can close it
 * later. A pick goes through dateSetListener, which stores the date before calling back.
 */
package datepicker

import android.app.DatePickerDialog
import android.content.Context
import app.datetime.toEpochMillis
import com.mimenex.trading.R
import widget.ThemedDatePickerDialog
import java.time.LocalDate

internal class DatePickerHelper(
    private val context: Context,
    private val minDate: LocalDate,
    private val onDateChanged: (LocalDate) -> Unit
) {
    private var selectedDate: LocalDate = LocalDate.now()
    private var dialog: ThemedDatePickerDialog? = null

    internal fun showDialog() {
        val now = LocalDate.now()
        // The range pair is given in epoch millis, and the picker always opens on today rather
        // than on selectedDate.
        dialog = ThemedDatePickerDialog.create(
            context,
            R.style.SpinnerDatePickerDialogTheme,
            dateSetListener,
            now,
            Pair(minDate.toEpochMillis(), now.toEpochMillis())
        )
        dialog?.hideDayPicker()
        dialog?.show()
    }

    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val definedSelectedDate = LocalDate.of(year, month, dayOfMonth)
            setSelectedDate(definedSelectedDate)
            onDateChanged(selectedDate)
        }

    internal fun setSelectedDate(newDate: LocalDate) {
        selectedDate = newDate
    }

    internal fun dismissDialog() {
        dialog?.dismiss()
    }
}
