/*
 * Wraps a bound view model as a no-argument function value, so the system calendar button click
 * can be passed around as a plain lambda.
 */
package calendar.entitydetails.ui

import app.calendar2.CalendarEntityDetailsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the view model's onSystemCalendarButtonClick
@Suppress("FunctionNaming")
internal class SystemCalendarClickAction(
    viewModel: CalendarEntityDetailsViewModel
) : FunctionReferenceImpl(0, viewModel, CalendarEntityDetailsViewModel::class.java, "onSystemCalendarButtonClick", "onSystemCalendarButtonClick()V", 0), () -> Any? {

    /**
     * Casts the bound receiver back to the view model and calls openSystemCalendarInfo.
     */
    fun invokeSystemCalendar() {
        (receiver as CalendarEntityDetailsViewModel).openSystemCalendarInfo()
    }

    override fun invoke() {
        invokeSystemCalendar()
    }
}
