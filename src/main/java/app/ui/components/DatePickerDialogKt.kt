/*
 * Builds a date picker dialog whose confirm button reports the picked date and then closes, whose
 * dismiss button and outer area close it, and whose selectable days are limited to a date range.
 * CustomDatePickerDialog first works out which arguments changed, fills in default ranges, builds
 * a remembered picker state, and hands three content lambdas to PickerDialogs.datePickerDialog.
 * Those lambdas call the private content functions below, which share that one state object. After
 * each pass a restart scope is registered, so the dialog can be recomposed later with the same
 * captured arguments.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SZBxUeLvh3VSG
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.datetime.DateRanges
import compose.ext.ClickableExt
import compose.ext.DatePickerDefaultsExt
import util.format.DatePickerCore
import util.format.DatePickerDialogs
import util.format.DatePickerState
import format.PickerDialogs
import util.format.SelectableDates2
import lambdas.ComposableLambdaFactory

/**
 * Confirm slot: renders a text button whose click handler is cached in the composer and rebuilt
 * only when onDateSelected, state or onDismiss reports a change, or when nothing is stored yet.
 */
private fun CustomDatePickerDialogContent(onDateSelected: (Long) -> Unit, state: DatePickerState, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(-2136699, changed, -1, "com.example.trading.compose.components.CustomDatePickerDialog.<anonymous> (DatePickerDialog.kt:43)")
        }
        val invalid = composer.fCIpL5Irs8s5xZ8(onDateSelected) or composer.fCIpL5Irs8s5xZ8(state) or composer.fCIpL5Irs8s5xZ8(onDismiss)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = { confirmDate(onDateSelected, state, onDismiss) }
            composer.updateRememberedValue(onClick)
        }
        DatePickerDialogs.textButton(onClick as () -> Unit, null, false, null, null, null, null, null, null, DatePickerDialogSingletons.confirmButtonContent, composer, 805306368, 510)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    else {
        composer.skipToGroupEnd()
    }
}

/**
 * Reports the state's selectedDateMillis first and only then calls onDismiss, so the caller
 * receives the date before the dialog is closed.
 */
private fun confirmDate(onDateSelected: (Long) -> Unit, state: DatePickerState, onDismiss: () -> Unit) {
    onDateSelected(state.selectedDateMillis)
    onDismiss.invoke()
}

/**
 * Dismiss slot: a text button that calls onDismiss directly, so no remembered wrapper is needed.
 */
private fun DismissButtonContent(onDismiss: () -> Unit, composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(-691968189, changed, -1, "com.example.trading.compose.components.CustomDatePickerDialog.<anonymous> (DatePickerDialog.kt:60)")
        }
        DatePickerDialogs.textButton(onDismiss, null, false, null, null, null, null, null, null, DatePickerDialogSingletons.dismissButtonContent, composer, 805306368, 510)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    else {
        composer.skipToGroupEnd()
    }
}

/**
 * Picker slot: draws the picker for the shared state inside the dialog's column scope.
 */
private fun DatePickerContent(state: DatePickerState, ColumnScope: ColumnScope, composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(460696078, changed, -1, "com.example.trading.compose.components.CustomDatePickerDialog.<anonymous> (DatePickerDialog.kt:69)")
        }
        val modifier = Modifier.testTag("DatePicker")
        // No-op click handler so clicks on the picker itself do not reach the dismissing dialog modifier
        var onClick = composer.rememberedValue()
        // With no keys to compare, the empty handler is created once and then reused on every
        // later pass.
        if (onClick === Composer.Empty) {
            onClick = { }
            composer.updateRememberedValue(onClick)
        }
        DatePickerView.render(state, ClickableExt.clickable(modifier, false, onClick as () -> Unit, 1, null), null, composer, 0, 4)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    else {
        composer.skipToGroupEnd()
    }
}

/**
 * Public entry point. changed carries per-argument change bits from the caller, and bits 8 and 16
 * of changed1 mean dateRange and yearRange were not supplied and should take defaults.
 */
fun CustomDatePickerDialog(selectedDate: Long, onDateSelected: (Long) -> Unit, onDismiss: () -> Unit, dateRange: LongRange?, yearRange: IntRange?, composer: Composer?, changed: Int, changed1: Int) {
    var dateRange = dateRange
    var yearRange = yearRange
    var dirty: Int
    val composerImpl = (composer as Composer).startRestartGroup(1096857175)
    // If the caller left this slot unset, the value is compared here. For example, with changed =
    // 0 and a new selectedDate, dirty becomes 4, and with an unchanged one it becomes 2.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(selectedDate)) 4 else 2) or changed
    }
    else {
        dirty = changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composerImpl.SbJ0wGOyAr2HSym4CQ(onDateSelected)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        dirty = dirty or (if (composerImpl.SbJ0wGOyAr2HSym4CQ(onDismiss)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        val dateRangeFlag: Int
        if ((changed1 and 8) == 0) {
            dateRangeFlag = if (composerImpl.fCIpL5Irs8s5xZ8(dateRange)) 2048 else 1024
        }
        else {
            dateRangeFlag = 1024
        }
        dirty = dirty or dateRangeFlag
    }
    if ((changed and 24576) == 0) {
        val yearRangeFlag: Int
        if ((changed1 and 16) == 0) {
            yearRangeFlag = if (composerImpl.fCIpL5Irs8s5xZ8(yearRange)) 16384 else 8192
        }
        else {
            yearRangeFlag = 8192
        }
        dirty = dirty or yearRangeFlag
    }
    // The body is skipped only when the masked dirty value equals 9362, meaning all five slots
    // report "same" (2, 16, 128, 1024, 8192) and bit 0 is clear.
    if (composerImpl.shouldExecute((dirty and 9363) != 9362, dirty and 1)) {
        composerImpl.startDefaults()
        // Defaults are computed on a fresh call or when stored defaults are invalid. Otherwise the
        // default group is skipped and the passed-in ranges are kept.
        if ((changed and 1) == 0 || composerImpl.defaultsInvalid) {
            if ((changed1 and 8) != 0) {
                dateRange = DateRanges.dateRange()
                // Clearing 7168 (1024 + 2048 + 4096) drops all change bits for dateRange, because
                // a defaulted value has no caller-side status.
                dirty = dirty and 7168.inv()
            }
            if ((changed1 and 16) != 0) {
                yearRange = DateRanges.yearRange(100L, 100L)
                // 57344 (8192 + 16384 + 32768) is the yearRange slot, cleared for the same reason.
                dirty = dirty and 57344.inv()
            }
        }
        else {
            composerImpl.skipToGroupEnd()
            if ((changed1 and 8) != 0) {
                dirty = dirty and 7168.inv()
            }
            if ((changed1 and 16) != 0) {
                dirty = dirty and 57344.inv()
            }
        }
        val dateRange1 = dateRange
        composerImpl.endDefaults()
        if (isTraceInProgress()) {
            traceEventStart(1096857175, dirty, -1, "com.example.trading.compose.components.CustomDatePickerDialog (DatePickerDialog.kt:29)")
        }
        // A day counts as selectable only if its UTC millis fall inside dateRange1. Year checks
        // keep the interface's default.
        val selectableDates = object : SelectableDates2 {
            @Override
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return dateRange1!!.contains(utcTimeMillis)
            }

            @Override
            override fun isSelectableYear(year: Int): Boolean {
                return super.isSelectableYear(year)
            }
        }
        // Shifting by 6 realigns slot bits for the callee. For example, dirty bits 57344 become
        // 896, moving yearRange's flags into rememberState's third slot, and dirty bits 896 become
        // 14, moving onDismiss's flags into the dialog's first slot.
        val shifted = dirty shr 6
        val state = DatePickerCore.rememberState(selectedDate, null, yearRange, 0, selectableDates, composerImpl, (dirty and 14) or (shifted and 896), 10)
        // The outer modifier dismisses on any click. The lambda keys match each content function's
        // trace key. The confirm, dismiss and picker slots all read the same state.
        PickerDialogs.datePickerDialog(onDismiss, ComposableLambdaFactory.rememberLambda(-2136699, true, { composer2: Composer, changed2: Int ->
            CustomDatePickerDialogContent(onDateSelected, state, onDismiss, composer2, changed2)
        }, composerImpl, 54), ClickableExt.clickable(SZBxUeLvh3VSG.Fzyw78UOLvTDHnQzrwByDQq(Modifier.testTag("DatePicker"), 0.0f, 1, null), false, onDismiss, 1, null), ComposableLambdaFactory.rememberLambda(-691968189, true, { composer2: Composer, changed2: Int ->
            DismissButtonContent(onDismiss, composer2, changed2)
        }, composerImpl, 54), null, 0.0f, DatePickerDefaultsExt.colors(composerImpl, 6), null, ComposableLambdaFactory.rememberLambda(460696078, true, { ColumnScope: ColumnScope, composer2: Composer, changed2: Int ->
            DatePickerContent(state, ColumnScope, composer2, changed2)
        }, composerImpl, 54), composerImpl, (shifted and 14) or 100666416, 176)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    else {
        composerImpl.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        // These are captured after defaulting, so a restart passes the resolved ranges rather than
        // the original nulls.
        val finalDateRange = dateRange
        val finalYearRange = yearRange
        scope.updateScope { composer2, changed2 ->
            updateCustomDatePickerDialog(selectedDate, onDateSelected, onDismiss, finalDateRange, finalYearRange, changed, changed1, composer2, changed2)
        }
    }
}

private fun updateCustomDatePickerDialog(selectedDate: Long, onDateSelected: (Long) -> Unit, onDismiss: () -> Unit, dateRange: LongRange?, yearRange: IntRange?, changed: Int, changed1: Int, composer: Composer, realChanged: Int): Unit {
    // Setting bit 0 of changed sends the restarted call down the branch that skips recomputing
    // defaults, unless the composer reports them invalid.
    CustomDatePickerDialog(selectedDate, onDateSelected, onDismiss, dateRange, yearRange, composer, updateChangedFlags(changed or 1), changed1)
}
