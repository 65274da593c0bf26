/*
 * Turns a tournament present into an available-bonus card with a fixed prize title, a shared
 * tinted background, an unlimited time badge with a cup icon and the formatted amount as its
 * header. The loading and enabled flags are passed through unchanged.
 */
package app.bonus3

import android.content.Context
import android.graphics.drawable.Drawable
import app.bonus2.AvailableBonusItem
import app.bonus2.BonusCategory
import app.bonus2.UnlimitedContent
import app.bonus2.DepositLimitType
import app.contextutil.getTintedDrawable
import app.money.MoneyFormatter
import com.mimenex.trading.R
import com.mimenex.trading.data.types.TournamentPresent

class TournamentPresentItemFactory(
    context: Context,
    private val moneyFormatter: MoneyFormatter
) {
    /**
     * Built once per factory and shared by every item it creates.
     */
    private val background: Drawable = context.getTintedDrawable(R.drawable.ic_pattern_hexagon)

    /**
     * Requires an "amount" entry that is a Number: getValue throws if the entry is missing, and
     * the cast fails if it is not a Number. toLong truncates any fraction.
     */
    fun createPresentItem(present: TournamentPresent, isLoading: Boolean, isEnabled: Boolean): AvailableBonusItem {
        return AvailableBonusItem(
            id = present.id,
            sourceType = BonusCategory.TOURNAMENT_PRESENT,
            timeLimitedType = DepositLimitType.UNLIMITED,
            name = R.string.tournament_prize,
            background = background,
            descriptionHeader = moneyFormatter.format((present.data.getValue("amount") as Number).toLong()),
            descriptionContent = null,
            hasInformation = true,
            actionButtonText = R.string.get,
            isInLoadingState = isLoading,
            isEnabled = isEnabled,
            timeLimitedContent = UnlimitedContent(R.drawable.ic_cup)
        )
    }
}
