/*
 * Turns a PrizeState into a PrizeUiState for display. toUiState resolves the raw type string to a
 * PrizeType and formats the amount once, then builds the title from that text. The subtitle, image
 * and title resources are chosen per type, and the code and animation flag pass through unchanged.
 */
package app.marathon.lootbox2

import app.core2.CompactCurrencyFormatter
import app.marathon.lootbox2.PrizeUiState.PrizeType
import app.marathon.lootbox2.PrizeUiState.PrizeType.BENEFIT_COINS
import app.marathon.lootbox2.PrizeUiState.PrizeType.DEPOSIT_BONUS
import app.marathon.lootbox2.PrizeUiState.PrizeType.NO_DEPOSIT_BONUS
import app.marathon.lootbox2.PrizeUiState.PrizeType.RFT
import app.text.styling.AppResources.TextSource
import com.mimenex.trading.R

internal class PrizeUiMapper {
    /**
     * A single formatter with a dollar symbol and no fraction digits serves every call.
     */
    private val formatter = CompactCurrencyFormatter(
        initialCurrencySymbol = "$",
        format = CompactCurrencyFormatter.FractionFormat.NoFraction,
    )

    fun toUiState(state: PrizeState): PrizeUiState {
        // Only these four exact lowercase strings are accepted; any other value throws
        // IllegalStateException, so a new type string needs a branch here.
        val type = when (state.type) {
            "no_deposit_bonus" -> NO_DEPOSIT_BONUS
            "rft" -> RFT
            "benefit_coins" -> BENEFIT_COINS
            "deposit_bonus" -> DEPOSIT_BONUS
            else -> error("Unsupported box type: ${state.type}")
        }
        val amount = formatAmount(type, state.amount)
        return PrizeUiState(
            amount = amount,
            type = type,
            title = createTitle(type, amount),
            subtitleRes = getDescriptionRes(type),
            imageRes = getIconRes(type),
            code = state.code,
            isAnimationVisible = state.isAnimationVisible,
        )
    }

    private fun getDescriptionRes(type: PrizeType): Int {
        return if (type == DEPOSIT_BONUS) {
            R.string.marathon_party_favors_opening_promocode_text
        } else {
            R.string.marathon_party_favors_opening_bonus_text
        }
    }

    // Amounts come in hundredths, except deposit bonuses, which are percentages.
    private fun formatAmount(type: PrizeType, amount: Long): String {
        // Coins use integer division, so 250 becomes "2" and 99 becomes "0". A deposit bonus of 50
        // becomes "50%". Other kinds, such as 1999, pass 19.99 to the formatter.
        return when (type) {
            BENEFIT_COINS -> {
                (amount / 100).toString()
            }
            DEPOSIT_BONUS -> {
                "$amount%"
            }
            else -> {
                formatter.formatPlain(amount / 100.0)
            }
        }
    }

    private fun getIconRes(type: PrizeType): Int {
        return if (type == BENEFIT_COINS) {
            R.drawable.pic_marathon_prize_coin
        } else {
            R.drawable.pic_marathon_prize_bonus
        }
    }

    private fun createTitle(type: PrizeType, amount: String): TextSource {
        // This when is exhaustive over PrizeType, so a new constant fails to compile until it gets
        // a title here.
        return when (type) {
            RFT -> TextSource.ResWithArgs(R.string.marathon_party_favors_opening_rft_title_ph, listOf(amount))
            DEPOSIT_BONUS -> TextSource.ResWithArgs(R.string.marathon_party_favors_opening_bonus_title_ph, listOf(amount))
            NO_DEPOSIT_BONUS -> TextSource.ResWithArgs(R.string.marathon_party_favors_opening_no_deposit_title_ph, listOf(amount))
            // Coins have no placeholder string, so the amount and a space are put in front of the
            // plural coin text.
            BENEFIT_COINS -> TextSource.StringPlusRes("$amount ", R.string.market_coin_multiple)
        }
    }
}
