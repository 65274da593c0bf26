package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerState
import androidx.compose.ui.Modifier
import compose.ext.DatePickerDefaultsExt

/**
 * A composable function that renders a date picker.
 *
 * @param datePickerState The state of the date picker.
 * @param modifier The modifier to be applied to the date picker.
 * @param colors Passed on to the date picker, by default taken from [DatePickerDefaultsExt].
 */
@Composable
fun CustomDatePicker(
    datePickerState: DatePickerState,

    modifier :Modifier = Modifier,
    colors: DatePickerColors = DatePickerDefaultsExt.colors,
) {
    // State and modifier are passed by position in this order, and colors is passed by name so
    // the caller's value or the default reaches the picker.
    DatePicker(
        datePickerState,
        modifier,
        colors = colors
    )
}
