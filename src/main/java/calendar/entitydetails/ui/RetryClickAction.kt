/*
 * Wraps a bound view model as a no-argument function value, so the retry click can be passed
 * around as a plain lambda.
 */
package calendar.entitydetails.ui

import app.calendar2.CalendarEntityDetailsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the view model's onRetryClick
@Suppress("FunctionNaming")
internal class RetryClickAction(
    viewModel: CalendarEntityDetailsViewModel
) : FunctionReferenceImpl(0, viewModel, CalendarEntityDetailsViewModel::class.java, "onRetryClick", "onRetryClick()V", 0), () -> Any? {

    /**
     * Casts the bound receiver back to the view model and calls retryLoading.
     */
    fun invokeRetry() {
        (receiver as CalendarEntityDetailsViewModel).retryLoading()
    }

    override fun invoke() {
        invokeRetry()
    }
}
