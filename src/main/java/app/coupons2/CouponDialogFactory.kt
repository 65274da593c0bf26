/*
 * Maps a bonus category to a DeclensionAlert whose texts are resolved from string resources
 * through the held Context.
 */
package app.coupons2

import android.content.Context
import app.bonus2.BonusCategory
import com.mimenex.trading.R

internal class CouponDialogFactory(private val context: Context) {
    /**
     * With no else branch, this when must cover every BonusCategory, so a new category needs a
     * branch here.
     */
    fun createSourceContent(sourceType: BonusCategory): DeclensionAlert {
        return when (sourceType) {
            // All three branches share the trades_no_restore text and pass true; only the first
            // string differs per group.
            BonusCategory.DEPOSIT_RISK_FREE_TRADES,
            BonusCategory.RISK_FREE_TRADES -> DeclensionAlert(
                context.getString(R.string.decline_trades),
                context.getString(R.string.trades_no_restore),
                true
            )
            BonusCategory.TOURNAMENT_PRESENT,
            BonusCategory.BONUS -> DeclensionAlert(
                context.getString(R.string.decline_money),
                context.getString(R.string.trades_no_restore),
                true
            )
            BonusCategory.WELCOME_BONUS,
            BonusCategory.DEPOSIT_BONUS -> DeclensionAlert(
                context.getString(R.string.decline_bonus),
                context.getString(R.string.trades_no_restore),
                true
            )
        }
    }
}
