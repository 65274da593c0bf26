/*
 * Supplies ready-made composable lambdas for a date picker dialog and its OK and Cancel button
 * labels, created once as object properties.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.datetime.DateRanges
import app.resources.StringResources
import app.ui.text.Text
import ElriDex.AppTheme
import java.util.Date

object DatePickerDialogSingletons {
    /**
     * The initial date is read from the clock each time this lambda composes, and the callbacks
     * ignore their input; dates span three months back to six ahead, years a hundred either way.
     */
    val datePickerDialogLambda: @Composable () -> Unit = {
        CustomDatePickerDialog(
            initialDateInMillis = Date().time,
            onDateChanged = {},
            setShowDialog = {},
            selectableRange = DateRanges.dateRange(
                fromMonthsInPast = 3,
                toMonthsInFuture = 6
            ),
            selectableYearRange = DateRanges.yearRange(
                fromYearsInPast = 100,
                toYearsInFuture = 100
            )
        )
    }

    /**
     * Uses the platform OK string in the theme's onSurface color.
     */
    val confirmButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = StringResources.stringResource(android.R.string.ok),
            color = AppTheme.colors.onSurface
        )
    }

    /**
     * Matches the confirm label, with the platform cancel string.
     */
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = StringResources.stringResource(android.R.string.cancel),
            color = AppTheme.colors.onSurface
        )
    }
}
