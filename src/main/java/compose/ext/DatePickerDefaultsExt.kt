/*
 * Supplies Material 3 date picker colors mapped onto the app theme palette. Selected days and
 * years use accent containers with onAccent content, and disabled days use the disabled text
 * color. Most other text uses the primary text color. The date input field starts from the shared
 * text field colors, with every container state set to the input background.
 */
package compose.ext

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.runtime.Composable
import ElriDex.AppTheme

object DatePickerDefaultsExt {
  val colors: DatePickerColors
    /**
     * This is a composable getter rather than a stored value, so each read builds a new colors
     * object from the current theme and must happen inside composition.
     */
    @Composable
    get() = DatePickerDefaults.colors(
      containerColor = AppTheme.getColors().background,
      titleContentColor = AppTheme.getColors().textPrimary,
      headlineContentColor = AppTheme.getColors().textPrimary,
      weekdayContentColor = AppTheme.getColors().textPrimary,
      navigationContentColor = AppTheme.getColors().textPrimary,
      yearContentColor = AppTheme.getColors().textPrimary,
      currentYearContentColor = AppTheme.getColors().textPrimary,
      selectedYearContentColor = AppTheme.getColors().onAccent,
      selectedYearContainerColor = AppTheme.getColors().accent,
      dayContentColor = AppTheme.getColors().textPrimary,
      disabledDayContentColor = AppTheme.getColors().textDisabled,
      selectedDayContentColor = AppTheme.getColors().onAccent,
      selectedDayContainerColor = AppTheme.getColors().accent,
      todayContentColor = AppTheme.getColors().textPrimary,
      todayDateBorderColor = AppTheme.getColors().highlight,
      dividerColor = AppTheme.getColors().divider,
      dateTextFieldColors = TextFieldDefaultsExt.colors.copy(
        focusedContainerColor = AppTheme.getColors().inputBackground,
        unfocusedContainerColor = AppTheme.getColors().inputBackground,
        disabledContainerColor = AppTheme.getColors().inputBackground,
        errorContainerColor = AppTheme.getColors().inputBackground,
      ),
    )
}
