/*
 * Shows a popup with a header, an icon and a countdown to the popup's expiry time. bind stores the
 * value object and sets the header and icon. A runnable posted on the item view then rewrites the
 * timer text every half second using server time. runTick starts the loop and stopTicking cancels
 * it. Ticks that run before bind skip the timer but keep rescheduling.
 */
package NorraRia

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.datetime.CountdownFormatter
import app.core2.ServerTimeProvider
import app.di3.ScreenComponentProvider
import app.cyrazo.popup.CyraZoPopupVo
import app.popup.PopupData
import app.providers3.PositionListener
import com.mimenex.trading.databinding.ViewPopupCyraZoBinding
import javax.inject.Inject
import ui.binding.ViewBindingReflector

class CyraZoPopup(
    parent: ViewGroup,
    onPopupClickListener: PositionListener,
    private val binding: ViewPopupCyraZoBinding = ViewBindingReflector(ViewPopupCyraZoBinding::class.java).inflate(
        parent.context.layoutInflater,
        parent,
        false
    )
) : PopupViewHolder(binding.root, onPopupClickListener) {

    private lateinit var popupVO: CyraZoPopupVo

    /**
     * Guards reads of the lateinit popupVO, which would throw if read before bind had assigned it.
     */
    private val hasPopupData: Boolean
        get() = this::popupVO.isInitialized

    /**
     * The same Runnable instance is posted and removed, so removeCallbacks in stopTicking matches
     * what postDelayed queued.
     */
    private val tickRunnable = Runnable { tick() }

    @Inject
    lateinit var timerFormatter: CountdownFormatter

    @Inject
    lateinit var serverTimeProvider: ServerTimeProvider

    init {
        // Injection runs in init, so both injected fields are set before updateTimer can read
        // them.
        ScreenComponentProvider.requireValue().inject(this)
    }

    // Refreshes the countdown and reschedules itself every 500 ms
    private fun tick() {
        if (hasPopupData) {
            updateTimer()
        }
        itemView.postDelayed(tickRunnable, 500L)
    }

    /**
     * Runs the first tick at once on the caller's thread; each call adds one more pending post
     * until stopTicking removes them.
     */
    fun runTick() {
        tickRunnable.run()
    }

    fun bind(popupData: app.popup.CyraZoPopupData) {
        popupVO = popupData.popupVO
        binding.popupHeader.setText(popupVO.textRes)
        binding.popupImage.setImageResource(popupVO.iconRes)
    }

    private fun updateTimer() {
        // For example, validToMs 10000 and server time 7500 give 2500 ms; after expiry the
        // negative difference goes to the formatter unchanged.
        val diffMs = popupVO.validToMs - serverTimeProvider.getServerTimeMs()
        binding.popupTimer.text = timerFormatter.format(diffMs)
    }

    fun stopTicking() {
        itemView.removeCallbacks(tickRunnable)
    }

    companion object {

        const val DEFAULT_MARGIN = 8
    }
}
