/*
 * Shows a bonus coupon popup whose timer text counts down to the coupon's validTo, measured
 * against server time. bindPopupData must run before any timer text appears. runAutoHide starts a
 * loop that posts itself on itemView, and stopTimer ends that loop.
 */
package NorraRia

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.coupon.CouponPopupVO
import app.core2.ServerTimeProvider
import app.datetime.CountdownFormatter
import app.di3.ScreenComponentProvider
import app.popup.CouponPopup
import app.providers3.PositionListener
import com.mimenex.trading.databinding.ViewPopupBonusBinding
import javax.inject.Inject
import ui.binding.ViewBindingReflector

class BonusPopupViewHolder(
    parent: ViewGroup,
    onPopupClickListener: PositionListener,
    private val binding: ViewPopupBonusBinding =
        ViewBindingReflector(ViewPopupBonusBinding::class.java).inflate(parent.context.layoutInflater, parent, false)
) : PopupViewHolder(binding.root, onPopupClickListener) {

    private lateinit var coupon: CouponPopupVO
    /**
     * True only once bindPopupData has set coupon; reading coupon before that would throw.
     */
    private val hasCoupon: Boolean get() = this::coupon.isInitialized

    @Inject
    lateinit var timerFormatter: CountdownFormatter

    @Inject
    lateinit var serverTimeProvider: ServerTimeProvider

    // Updates the countdown text and reschedules itself every 500 ms
    private val autoHideRunnable: Runnable = Runnable {
        if (hasCoupon) updateTimerText()
        // Reposts even when no coupon is bound, so the loop keeps going until stopTimer removes
        // it.
        itemView.postDelayed(autoHideRunnable, 500)
    }

    init {
        ScreenComponentProvider.requireValue().inject(this)
    }

    private fun updateTimerText() {
        // Milliseconds left; after expiry the value goes negative and is passed to the formatter
        // unchanged.
        val remainingTime = coupon.validTo - serverTimeProvider.serverTimeMs
        binding.popupTimer.text = timerFormatter.format(remainingTime)
    }

    /**
     * Runs the first tick at once instead of waiting 500 ms.
     */
    fun runAutoHide() = autoHideRunnable.run()

    fun bindPopupData(popupData: CouponPopup) {
        coupon = popupData.coupon
        binding.popupHeader.setText(coupon.couponName)
    }

    fun stopTimer() {
        // Removes every queued post of this runnable, which ends the loop.
        itemView.removeCallbacks(autoHideRunnable)
    }

    companion object
}
