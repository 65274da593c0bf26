/*
 * Shows a money balance in a TextView, either at once or counting from the last set value to the
 * new one over one second with an ease-in-out curve. Only one animator runs at a time, because
 * each call cancels the previous one.
 */
package app.balance.ui

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import app.money.MoneyFormatter
import java.util.concurrent.TimeUnit

internal class AnimatedBalanceText(private val moneyFormatter: MoneyFormatter) {
    private var currentBalance: Long = 0
    private var balanceAnimator: ValueAnimator? = null

    fun setBalance(textView: TextView, newBalance: Long) {
        balanceAnimator?.cancel()

        if (currentBalance != newBalance) {
            val startBalance = currentBalance
            val diff = newBalance - startBalance

            balanceAnimator = ValueAnimator().apply {
                setFloatValues(0f, 1f)
                duration = ANIMATION_DURATION_MS
                interpolator = AccelerateDecelerateInterpolator()

                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    // For 100 to 200 at progress 0.5 this shows 150, and the conversion to Long
                    // truncates toward zero.
                    val animatedValue = startBalance + (diff * progress).toLong()
                    textView.text = moneyFormatter.format(animatedValue)
                }

                start()
            }
        } else {
            setBalanceImmediately(textView, newBalance)
        }

        // This is stored before the animation ends, so a call made mid-animation starts from this
        // target rather than from the value on screen.
        currentBalance = newBalance
    }

    fun setBalanceImmediately(textView: TextView, newBalance: Long) {
        textView.text = moneyFormatter.format(newBalance)
        currentBalance = newBalance
    }

    companion object {
        private val ANIMATION_DURATION_MS = TimeUnit.SECONDS.toMillis(1)
    }
}
