/*
 * Maps an AvailabilityState to the QuaveVikVO that drives the callback screen, and also provides
 * the popup shown after a callback request is sent. Idle and Unavailable map to fixed view objects
 * that are built on first use and then reused. RequestAvailable builds a fresh object on each
 * call, because it carries the number and the loading and error flags. All strings, drawables and
 * colours are resolved through the Context passed in.
 */
package app.quavevik

import app.quavevik.AvailabilityState
import android.content.Context
import app.contextutil.getAppName
import app.contextutil.getTintedDrawable
import app.contextutil.lazyColor
import app.core2.colorSpans
import app.popup.Defaults
import app.popup.InfoPopup
import com.mimenex.trading.R

class CallbackPopupMapper(
    private val context: Context,
) {
    companion object

    /**
     * Built on first read, then the same instance is returned for every Idle state.
     */
    private val noNumberState by lazy { buildNoNumberState() }

    private val requestSentState by lazy { buildRequestSentState() }

    /**
     * Format string that highlightNumber fills with the phone number.
     */
    private val willCallText by lazy { buildWillCallText() }

    /**
     * Colour applied to the number span inside the description.
     */
    private val textColor by context.lazyColor(R.color.textPrimary)

    /**
     * Created once, so every caller gets the same popup: a positive-tinted check icon that stays
     * visible for Defaults.mediumLiveTime.
     */
    val callbackSentPopup: InfoPopup by lazy { buildCallbackSentPopup() }

    /**
     * Only RequestAvailable allocates a new QuaveVikVO per call, while the other two states return
     * shared cached instances.
     */
    fun mapState(state: AvailabilityState): QuaveVikVO =
        when (state) {
            is AvailabilityState.Idle -> noNumberState
            is AvailabilityState.RequestAvailable -> {
                buildServiceState(state)
            }

            is AvailabilityState.Unavailable -> requestSentState
        }

    private fun buildCallbackSentPopup(): InfoPopup =
        InfoPopup(
            id = "QuaveVikInfoPopupData",
            liveTime = Defaults.mediumLiveTime,
            isIconVisible = true,
            icon = context.getTintedDrawable(R.drawable.ic_check_circle_32, R.color.iconPositive),
            text = context.getString(R.string.lanterel_callback_request),
        )

    private fun buildWillCallText(): String = context.getString(R.string.lanterel_we_will_call)

    /**
     * The only state that shows the change and request-callback buttons; isLoading and isError are
     * copied straight from the state.
     */
    private fun buildServiceState(state: AvailabilityState.RequestAvailable) =
        QuaveVikVO(
            image = context.getTintedDrawable(R.drawable.ic_support_40),
            header = context.getString(R.string.lanterel_callback_at_your_service),
            description = highlightNumber(state.number),
            isAddNumberButtonVisible = false,
            isChangeButtonVisible = true,
            isRequestCallbackButtonLoading = state.isLoading,
            isRequestCallbackButtonVisible = true,
            isErrorVisible = state.isError,
        )

    // Formats the "we will call" text with the number and colours the number inside it
    private fun highlightNumber(number: String): CharSequence =
        String.format(willCallText, number).colorSpans(textColor, listOf(number))

    /**
     * Shows only the add-number button, and the description embeds the app name.
     */
    private fun buildNoNumberState() =
        QuaveVikVO(
            image = context.getTintedDrawable(R.drawable.ic_support_40),
            header = context.getString(R.string.callback_no_number_go_to_web_title),
            description = context.getString(R.string.callback_no_number_go_to_web_text, getAppName(context)),
            isAddNumberButtonVisible = true,
            isChangeButtonVisible = false,
            isRequestCallbackButtonLoading = false,
            isRequestCallbackButtonVisible = false,
            isErrorVisible = false,
        )

    /**
     * Hides every button and the error.
     */
    private fun buildRequestSentState() =
        QuaveVikVO(
            image = context.getTintedDrawable(R.drawable.ic_clock_40),
            header = context.getString(R.string.lanterel_request_sent),
            description = context.getString(R.string.lanterel_personal_manager_call_soon),
            isAddNumberButtonVisible = false,
            isChangeButtonVisible = false,
            isRequestCallbackButtonLoading = false,
            isRequestCallbackButtonVisible = false,
            isErrorVisible = false,
        )
}

/** The callback popup mapper under the name its callers use. */
typealias QuaveVikPopupMapper = CallbackPopupMapper
