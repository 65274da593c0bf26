/*
 * Keeps the rate-app widget state in a store built by createStore and handles each RateAppEvent. A
 * chosen rating is first kept in state; SendRating then reads it back, records analytics, asks
 * RateAppPolicy whether to start the review flow and reports the submission. Nothing is posted as
 * a side effect.
 */
package app.di.wallet

import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax
import androidx.lifecycle.ViewModel
import app.review.ReviewTrigger
import appicon.store.createStore
import com.mimenex.trading.common.analitycs.RateAppAnalytics
import rateapp.widget.RateAppEvent
import rateapp.widget.RateAppWidgetState
import rateapp.widget.RateAppWidgetStateMapper

internal class RateAppViewModel(
    val uiStateMapper: RateAppWidgetStateMapper,
    private val rateAppWidgetAvailabilityUseCase: RateAppPolicy,
    private val appReviewLauncher: ReviewTrigger,
    private val rateAppAnalytics: RateAppAnalytics
) : ViewModel(), ContainerHost<RateAppWidgetState, Nothing> {

    override val container = createStore<RateAppWidgetState, Nothing>(initialState = createInitialState())

    fun handleIntent(intent: RateAppEvent) {
        when (intent) {
            is RateAppEvent.RateApp -> {
                // Only the state keeps the rating, so SendRating sends the value left by the last
                // RateApp event.
                launchCollect { reduce { state.copy(rating = intent.rating) } }
            }

            is RateAppEvent.SendRating -> launchCollect {
                val currentState = state
                val rating = currentState.rating

                rateAppAnalytics.trackRateAppClick(rating)

                // The review flow starts only for ratings the policy counts as positive, but the
                // submission is reported for every rating.
                if (rateAppWidgetAvailabilityUseCase.isPositiveRating(rating)) {
                    appReviewLauncher.onResume()
                }
                rateAppWidgetAvailabilityUseCase.onRatingSubmitted(rating)
            }

            is RateAppEvent.CloseClick -> {
                rateAppAnalytics.trackRateWidgetClose()
                // Runs at once, outside the store, and passes null as the next show time.
                rateAppWidgetAvailabilityUseCase.updateNextShowTime(null)
            }
        }
    }

    /**
     * Rating starts at 0, so SendRating before any RateApp event submits 0.
     */
    private fun createInitialState() = RateAppWidgetState(0)

    /** Runs [block] as one of the store's intents. */
    private fun launchCollect(block: suspend Syntax<RateAppWidgetState, Nothing>.() -> Unit) {
        intent { block() }
    }
}
