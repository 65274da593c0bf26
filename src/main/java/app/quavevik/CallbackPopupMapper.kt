package app.quavevik

import android.content.Context
import app.contextutil.getAppName
import app.contextutil.getTintedDrawable
import app.contextutil.lazyColor
import app.core2.colorSpans
import app.popup.PopupData
import com.mimenex.trading.R

internal class CallbackPopupMapper(
    private val context: Context,
) {
    companion object

    /**
     * Built once and reused for every Idle state, because nothing in it depends on the state.
     */
    private val noNumberState by lazy { buildNoNumberState() }

    /**
     * Shared by every Unavailable state; like the no-number state it carries no per-state data.
     */
    private val requestSentState by lazy { buildRequestSentState() }

    /**
     * Cached format string; highlightNumber fills in the number on each call.
     */
    private val willCallText by lazy { buildWillCallText() }

    private val textColor by context.lazyColor(R.color.textPrimary)

    /**
     * Built once, so every caller gets the same popup with the same fixed id.
     */
    val callbackSentPopup: PopupData.InfoPopup by lazy { buildCallbackSentPopup() }

    fun mapState(state: QuaveVikState): QuaveVikVO =
        when (state) {
            is QuaveVikState.Idle -> noNumberState
            is QuaveVikState.RequestAvailable -> {
                // Rebuilt on every call because the number, loading flag and error flag come from
                // the state.
                buildServiceState(state)
            }

            is QuaveVikState.Unavailable -> requestSentState
        }

    private fun buildCallbackSentPopup(): PopupData.InfoPopup =
        PopupData.InfoPopup(
            id = "QuaveVikInfoPopupData",
            liveTime = PopupData.LiveTime.Defaults.mediumLiveTime,
            showOverManyScreens = true,
            leftIcon = context.getTintedDrawable(R.drawable.ic_check_circle_32, R.color.iconPositive),
            textMax = context.getString(R.string.lanterel_callback_request),
        )

    private fun buildWillCallText(): String = context.getString(R.string.lanterel_we_will_call)

    private fun buildServiceState(state: QuaveVikState.RequestAvailable) =
        QuaveVikVO(
            icon = context.getTintedDrawable(R.drawable.ic_support_40),
            title = context.getString(R.string.lanterel_callback_at_your_service),
            text = highlightNumber(state.number),
            linkVisibility = false,
            hintVisibility = true,
            isLoading = state.isLoading,
            requestButtonVisibility = true,
            showError = state.isError,
        )

    // Formats the "we will call" text with the number and colours the number inside it
    private fun highlightNumber(number: String): CharSequence =
        String.format(willCallText, number).colorSpans(textColor, listOf(number))

    /**
     * The only state that shows the link; it hides the request button because there is no number
     * to call.
     */
    private fun buildNoNumberState() =
        QuaveVikVO(
            icon = context.getTintedDrawable(R.drawable.ic_support_40),
            title = context.getString(R.string.callback_no_number_go_to_web_title),
            text = context.getString(R.string.callback_no_number_go_to_web_text, getAppName(context)),
            linkVisibility = true,
            hintVisibility = false,
            isLoading = false,
            requestButtonVisibility = false,
            showError = false,
        )

    private fun buildRequestSentState() =
        QuaveVikVO(
            icon = context.getTintedDrawable(R.drawable.ic_clock_40),
            title = context.getString(R.string.lanterel_request_sent),
            text = context.getString(R.string.lanterel_personal_manager_call_soon),
            linkVisibility = false,
            hintVisibility = false,
            isLoading = false,
            requestButtonVisibility = false,
            showError = false,
        )
}
