/*
 * Wraps the platform DatePickerDialog so its day, month and year spinners use the theme's accent
 * colour as their selection divider. It also adds helpers to hide the day column, block focus and
 * set date limits. The constructor first looks up the framework's internal picker view ids. Then,
 * for a non-zero theme, it reads colorAccent and swaps each NumberPicker's private divider
 * drawable by reflection. Every id-dependent step is skipped when any lookup returned 0.
 */
package widget

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.DatePicker
import android.widget.NumberPicker
import java.time.LocalDate
import reporting.ErrorReporter

class ThemedDatePickerDialog(
    context: Context,
    themeResId: Int,
    listener: DatePickerDialog.OnDateSetListener?,
    year: Int,
    monthOfYear: Int,
    dayOfMonth: Int
) : DatePickerDialog(context, themeResId, listener, year, monthOfYear, dayOfMonth) {
    private var dayId: Int = 0
    private var monthId: Int = 0
    private var yearId: Int = 0
    /**
     * Starts true and is recomputed by resolveResourceIds; it guards every use of dayId, monthId
     * and yearId.
     */
    private var pickerIdsFound: Boolean = true
    private var pickersId: Int = 0
    private val resources: Resources = context.resources


    private fun resolveResourceIds() {
        pickersId = resources.getIdentifier("pickers", "id", "android")
        dayId = resources.getIdentifier("day", "id", "android")
        monthId = resources.getIdentifier("month", "id", "android")
        yearId = resources.getIdentifier("year", "id", "android")
        // getIdentifier returns 0 for an unknown name, so one missing id turns off both divider
        // styling and hideDayPicker.
        pickerIdsFound = (pickersId != 0) && (dayId != 0) && (monthId != 0) && (yearId != 0)
    }

    private fun setDividerColor(color: Int) {
        setDividerDrawable(ColorDrawable().apply { this.color = color })
    }

    private fun setDividerDrawable(drawable: Drawable) {
        if (pickerIdsFound) {
            setSelectionDivider(datePicker.findViewById<View>(dayId) as NumberPicker, drawable)
            setSelectionDivider(datePicker.findViewById<View>(monthId) as NumberPicker, drawable)
            setSelectionDivider(datePicker.findViewById<View>(yearId) as NumberPicker, drawable)
        }
    }

    // NumberPicker keeps its divider drawable in a private field, so it is replaced via reflection
    private fun setSelectionDivider(picker: NumberPicker, drawable: Drawable) {
        // If the field is absent nothing happens, and a failing set is logged instead of thrown.
        val field = NumberPicker::class.java.declaredFields.firstOrNull { it.name == "mSelectionDivider" }
        if (field != null) {
            field.isAccessible = true
            try {
                field.set(picker, drawable)
            } catch (e: Throwable) {
                ErrorReporter.log(e)
            }
        }
    }

    private fun applyThemeAccent(context: Context, themeResId: Int) {
        val a = context.theme.obtainStyledAttributes(themeResId, intArrayOf(android.R.attr.colorAccent))
        try {
            val accentColor = a.getColor(0, 0)
            // A value of 0 covers both a missing accent (the default passed above) and a
            // transparent colour, and leaves the dividers untouched.
            if (accentColor != 0) {
                setDividerColor(accentColor)
            }
        } finally {
            // The TypedArray is recycled even if styling throws.
            a.recycle()
        }
    }

    init {
        // The ids must be resolved before the accent is applied, because setDividerDrawable reads
        // them.
        resolveResourceIds()
        if (themeResId != 0) {
            applyThemeAccent(context, themeResId)
        }
    }

    fun setMaxDate(maxDate: Long) = datePicker.run {
        setMaxDate(maxDate)
    }

    fun hideDayPicker() {
        if (!pickerIdsFound) return
        datePicker.findViewById<View>(dayId).visibility = View.GONE
    }

    fun blockDescendantFocus() = datePicker.run {
        descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS
    }

    fun setMinDate(minDate: Long) = datePicker.run {
        this.minDate = minDate
    }

    companion object {
        /**
         * Example: a selectedDate in March (monthValue 3) opens the dialog on month index 2, and
         * picking index 2 calls the listener with 3. minMaxDate.first becomes the lower bound and
         * second the upper bound.
         */
        @JvmStatic
        fun create(
            context: Context,
            themeResId: Int,
            listener: DatePickerDialog.OnDateSetListener?,
            selectedDate: LocalDate,
            minMaxDate: Pair<Long, Long>
        ): ThemedDatePickerDialog = ThemedDatePickerDialog(
            context,
            themeResId,
            { view, year, month, dayOfMonth ->
                // The listener receives the month 1-based
                listener?.onDateSet(view, year, month + 1, dayOfMonth)
            },
            selectedDate.year,
            selectedDate.monthValue - 1,
            selectedDate.dayOfMonth
        ).also {
            it.blockDescendantFocus()
            it.setMinDate(minMaxDate.first)
            it.setMaxDate(minMaxDate.second)
        }
    }
}
