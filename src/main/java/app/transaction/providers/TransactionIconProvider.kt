/*
 * Supplies drawables for transaction rows and status markers. Most are built by pairing a drawable
 * resource with a color resource through getTintedDrawable. The logo is the exception: it is taken
 * from the LogoSet and tinted directly with a resolved color int.
 */
package app.transaction.providers

import android.content.Context
import android.graphics.drawable.Drawable
// Aliased so the helper is not shadowed by the Context.getColor member
import app.contextutil.getColorCompat
import app.contextutil.getTintedDrawable
import app.core2.LogoSet
import app.drawables.tint
import com.mimenex.trading.R

class TransactionIconProvider(
    private val context: Context,
    private val logoProvider: LogoSet,
) {
    /**
     * getSuccessIcon and getCompletedIcon use the same check-circle drawable and differ only in
     * tint, positive versus primary-active. getFailureIcon and getRejectedIcon are both
     * negative-tinted clear icons, but they use different drawable resources.
     */
    fun getSuccessIcon(): Drawable = context.getTintedDrawable(R.drawable.ic_check_circle_16, R.color.iconPositive)
    fun getFailureIcon(): Drawable = context.getTintedDrawable(R.drawable.ic_clear_16, R.color.iconNegative)
    fun getPositiveIcon(): Drawable = context.getTintedDrawable(R.drawable.ic_check_circle, R.color.iconPositive)
    fun getPendingIcon(): Drawable =
        context.getTintedDrawable(R.drawable.ic_circle_empty_16, R.color.iconPrimaryActive)

    fun getHighlightBackground(): Drawable = context.getTintedDrawable(R.drawable.background_oval, R.color.backgroundHighlight)
    fun getDepositIcon(): Drawable = context.getTintedDrawable(R.drawable.ic_transaction_deposit, R.color.iconPositive)
    fun getWithdrawIcon(): Drawable = context.getTintedDrawable(R.drawable.ic_transaction_withdraw, R.color.iconNegative)
    fun getClockIcon(): Drawable = context.getTintedDrawable(R.drawable.ic_clock, R.color.iconSecondaryActive)
    fun getCompletedIcon(): Drawable =
        context.getTintedDrawable(R.drawable.ic_check_circle_16, R.color.iconPrimaryActive)

    fun getRejectedIcon(): Drawable = context.getTintedDrawable(R.drawable.ic_clear, R.color.iconNegative)
    /**
     * mutate() comes before tint so that the tint changes only this drawable's own state, not the
     * constant state it shares with other drawables loaded from the same source.
     */
    fun getTintedLogo(): Drawable = logoProvider.smallLogo.mutate().tint(context.getColorCompat(R.color.iconPrimaryActive))
}
