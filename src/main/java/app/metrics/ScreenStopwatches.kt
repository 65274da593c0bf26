/*
 * Hands out stopwatches through the profiler: cashierPayment builds a new composite group on every
 * call, while the other methods return the registry's group cached by name.
 */
package app.metrics

/**
 * Profilers for the different screens.
 */
class ScreenStopwatches(private val profiler: Profiler) {

    companion object {
    }

    fun cashierPayment() = profiler.createCompositeStopwatch("cashier_payment")

    fun unauthorizedSplashScreen(): Stopwatch = profiler.getStopwatch("screen_unauthorized_splashscreen")

    fun stopwatch(type: String): Stopwatch = profiler.getStopwatch(type)

    fun menuDealsNextPage(): Stopwatch = profiler.getStopwatch("menu_deals_next_page")

    fun menuDeals(): Stopwatch = profiler.getStopwatch("menu_deals")
}
