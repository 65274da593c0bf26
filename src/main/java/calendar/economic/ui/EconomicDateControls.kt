/*
 * Draws the economic calendar's date controls: a two-box date range whose boxes open a Material 3
 * date picker dialog, and a horizontal strip of day chips. DateRangeBox keeps which box was
 * clicked in one nullable flag. While the flag is set, DateDialog is shown for that end of the
 * range. Confirming and cancelling both clear the flag. The picker is limited by the
 * DatePickerSettings' day and year ranges, and the day it returns becomes a LocalDate for the
 * caller. DaysPager only renders the given DayItems and reports clicks; the caller decides which
 * day is selected.
 */
package calendar.economic.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.components.CustomDatePicker
import calendar2.DatePickerSettings
import calendar2.DayItem
import calendar2.DayItems
import com.mimenex.trading.R
import ElriDex.AppTheme
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The economic calendar's date range: two boxes with the first and the last day. A click on a box
 * opens a date picker limited to the settings' allowed days and years; the chosen day goes to
 * [onSelectedDateFrom] or [onSelectedDateTo].
 */
@Composable
internal fun DateRangeBox(
    dateFrom: String,
    dateTo: String,
    settings: DatePickerSettings,
    onSelectedDateFrom: (LocalDate) -> Unit,
    onSelectedDateTo: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null means no dialog is open; true edits the start of the range and false the end. Plain
    // remember keeps it across recomposition but not across a configuration change.
    var pickingFrom by remember { mutableStateOf<Boolean?>(null) }
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing)) {
        // A click only sets the flag; the dialog appears on the following recomposition.
        DateBox(dateFrom, Modifier.weight(1f).testTag("DateFrom")) { pickingFrom = true }
        DateBox(dateTo, Modifier.weight(1f).testTag("DateTo")) { pickingFrom = false }
    }
    // With no box picked, the function returns here and no dialog is composed.
    val from = pickingFrom ?: return
    // onDismiss resets the flag, which removes the dialog from composition, so each opening starts
    // with fresh picker state.
    DateDialog(
        initialDateMs = if (from) settings.initialSelectedDateFromMs else settings.initialSelectedDateToMs,
        settings = settings,
        onDateSelected = { date -> if (from) onSelectedDateFrom(date) else onSelectedDateTo(date) },
        onDismiss = { pickingFrom = null },
    )
}

/**
 * One bordered, clickable date label; the rounded shape uses the same item spacing as the gaps in
 * the row.
 */
@Composable
private fun DateBox(text: String, modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .border(AppTheme.dimens.border, AppTheme.colors.strokeDivider, RoundedCornerShape(AppTheme.dimens.itemSpacing))
            .clickable(onClick = onClick)
            .padding(AppTheme.dimens.paddingSmall),
    ) {
        Text(text = text, style = AppTheme.typography.paragraph1, color = AppTheme.colors.textPrimary)
    }
}

/**
 * The dialog needs the experimental Material 3 date picker APIs, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DateDialog(
    initialDateMs: Long,
    settings: DatePickerSettings,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
) {
    // The state's initial date, year range and selectable dates take effect when the state is
    // created, which happens each time the dialog opens.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = initialDateMs,
        yearRange = settings.allowedYearRange,
        selectableDates = object : SelectableDates {
            // Each day cell is tested by its UTC-midnight millis, so allowedDayRange must be
            // expressed in the same UTC-midnight terms.
            override fun isSelectableDate(utcTimeMillis: Long) = utcTimeMillis in settings.allowedDayRange
            // The same year range both bounds the picker's year list and decides which years can
            // be chosen.
            override fun isSelectableYear(year: Int) = year in settings.allowedYearRange
        },
    )
    // If no date is selected, confirm only closes the dialog, because the let skips the callback
    // on null.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                // The picker answers in UTC midnights, so the day is read in UTC.
                state.selectedDateMillis?.let { onDateSelected(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()) }
                onDismiss()
            }) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    ) {
        // The shared date picker renders the state; selection and the limits live in state.
        CustomDatePicker(state)
    }
}

/**
 * The days of the chosen range in a row; the selected day is highlighted and a click on a day goes
 * to [onDayItemClick].
 */
@Composable
internal fun DaysPager(
    dayItems: DayItems,
    onDayItemClick: (DayItem) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // The days are spaced by the theme's item spacing, and contentPadding lets the caller inset
    // the first and last chip.
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
    ) {
        // Items are keyed by epoch day, so each day keeps its slot across updates; LazyRow rejects
        // duplicate keys, so dates in the list must be distinct.
        items(dayItems.items, key = { it.date.toEpochDay() }) { day ->
            val selected = day == dayItems.selectedItem
            // Highlighting uses equals against selectedItem, so if selectedItem is not among the
            // items, no chip is highlighted.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .background(
                        if (selected) AppTheme.colors.backgroundHighlight else AppTheme.colors.backgroundSurface,
                        RoundedCornerShape(AppTheme.dimens.itemSpacing),
                    )
                    .clickable { onDayItemClick(day) }
                    .padding(AppTheme.dimens.paddingSmall),
            ) {
                // Shows the weekday name above the day number; both arrive as ready strings in
                // DayItem.
                Text(text = day.dayOfWeekName, style = AppTheme.typography.caption1, color = AppTheme.colors.textSecondary)
                Text(text = day.dayOfMonth, style = AppTheme.typography.paragraphMedium1, color = AppTheme.colors.textPrimary)
            }
        }
    }
}
