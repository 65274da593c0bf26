package app.ui.components

import androidx.compose.runtime.Composable
import app.resources.ids2.Modifier
import compose.ext.DatePickerDefaultsExt
import util.format.DatePickerCore
import util.format.DatePickerState
import util.format.SelectableDates

/**
 * A composable function that renders a date picker.
 *
 * @param datePickerState The state of the date picker.
 * @param modifier The modifier to be applied to the date picker.
 * @param selectableDates Passed on to the date picker, by default taken from [DatePickerDefaultsExt].
 */
@Composable
fun CustomDatePicker(
    datePickerState: DatePickerState,

    modifier :Modifier = Modifier,
    selectableDates: SelectableDates = DatePickerDefaultsExt.getColors(),
) {
    // State and modifier are passed by position in this order, and selectableDates is passed by
    // name so the caller's value or the default reaches the picker.
    DatePickerCore(
        datePickerState,
        modifier,
        selectableDates = selectableDates
    )
}
