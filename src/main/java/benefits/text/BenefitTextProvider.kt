/*
 * Maps a benefit's string name to its display texts and difficulty level, and maps a raw type
 * string to a BenefitItem type. Titles and bodies come back as TextSource values built with
 * resSource from string resource ids, while the bottom-sheet text and title are resolved at once
 * through the injected Context. The title, body and bottom-sheet lookups each recognise the same
 * fifteen names, and any other name makes them throw IllegalStateException; the level lookup
 * returns null instead. Adding a benefit means adding a branch to each of these when blocks, and
 * adding it to the strategy set if it should get the footer.
 */
package benefits.text

import android.content.Context
import com.mimenex.trading.R
import com.mimenex.trading.data.types.MarketBenefit
import app.text.styling.TextSource
import resources.resSource
import marketitems.BenefitItem

/**
 * The Context is used only by the two bottom-sheet methods, which call getString; the other
 * lookups never touch it.
 */
class BenefitTextProvider(private val context: Context) {

    fun getTitle(name: String): TextSource {
        // Matching is exact and case-sensitive, so a name with different casing or surrounding
        // spaces falls to the else branch and throws.
        return when (name) {
            "easy_fractal_reversal" -> {
                resSource(R.string.market_items_strategy_fractal_title)
            }
            "medium_moving_average_bollinger_bands" -> {
                resSource(R.string.market_items_strategy_ma_bollinger_title)
            }
            "fuji_strategy" -> {
                resSource(R.string.market_items_strategy_fuji_title)
            }
            "easy_awesome_rsi_strategy" -> {
                resSource(R.string.market_items_strategy_awesome_title)
            }
            "no_deposit_bonus_10" -> {
                resSource(R.string.market_items_bonus_10_title)
            }
            "no_deposit_bonus_25" -> {
                resSource(R.string.market_items_bonus_25_title)
            }
            "no_deposit_bonus_50" -> {
                resSource(R.string.market_items_bonus_50_title)
            }
            "advanced_rsi_macd" -> {
                resSource(R.string.market_items_strategy_rsi_macd_title)
            }
            "medium_roller_coaster_strategy" -> {
                resSource(R.string.market_items_strategy_roller_coaster_title)
            }
            "medium_stochastic_rsi" -> {
                resSource(R.string.market_items_strategy_stochastic_rsi_title)
            }
            "easy_drifter_strategy" -> {
                resSource(R.string.market_items_strategy_drifter_title)
            }
            "medium_atr_break_point_strategy" -> {
                resSource(R.string.market_items_strategy_atr_title)
            }
            "advanced_psar_bollinger_bands_strategy" -> {
                resSource(R.string.market_items_strategy_psar_title)
            }
            "easy_60_seconds" -> {
                resSource(R.string.market_items_strategy_60_sec_title)
            }
            "heikin_ashi_strategy" -> {
                resSource(R.string.market_items_strategy_heikin_ashi_title)
            }
            else -> {
                // error() throws IllegalStateException with the name in its message, so callers
                // must pass only known names or catch it.
                error("Benefit $name is not supported")
            }
        }
    }

    /**
     * The names here must stay in step with getTitle, since a name listed in one when block but
     * not the other throws on the side that lacks it.
     */
    fun getBody(name: String): TextSource {
        return when (name) {
            "easy_fractal_reversal" -> {
                resSource(R.string.market_items_strategy_fractal_body)
            }
            "medium_moving_average_bollinger_bands" -> {
                resSource(R.string.market_items_strategy_ma_bollinger_body)
            }
            "fuji_strategy" -> {
                resSource(R.string.market_items_strategy_fuji_body)
            }
            "easy_awesome_rsi_strategy" -> {
                resSource(R.string.market_items_strategy_awesome_body)
            }
            "no_deposit_bonus_10" -> {
                // The three bonus amounts share one body string, so only their titles tell them
                // apart.
                resSource(R.string.market_items_bonus_body)
            }
            "no_deposit_bonus_25" -> {
                resSource(R.string.market_items_bonus_body)
            }
            "no_deposit_bonus_50" -> {
                resSource(R.string.market_items_bonus_body)
            }
            "advanced_rsi_macd" -> {
                resSource(R.string.market_items_strategy_rsi_macd_body)
            }
            "medium_roller_coaster_strategy" -> {
                resSource(R.string.market_items_strategy_roller_coaster_body)
            }
            "medium_stochastic_rsi" -> {
                resSource(R.string.market_items_strategy_stochastic_rsi_body)
            }
            "easy_drifter_strategy" -> {
                resSource(R.string.market_items_strategy_drifter_body)
            }
            "medium_atr_break_point_strategy" -> {
                resSource(R.string.market_items_strategy_atr_body)
            }
            "advanced_psar_bollinger_bands_strategy" -> {
                resSource(R.string.market_items_strategy_psar_body)
            }
            "easy_60_seconds" -> {
                resSource(R.string.market_items_strategy_60_sec_body)
            }
            "heikin_ashi_strategy" -> {
                resSource(R.string.market_items_strategy_heikin_ashi_body)
            }
            else -> {
                error("Benefit $name is not supported")
            }
        }
    }

    // Bonuses and unknown names have no level.
    fun getBenefitLevel(name: String): BenefitItem.Level? {
        // The level is not read from the name prefix: fuji_strategy is MEDIUM and
        // heikin_ashi_strategy is EASY though neither has a prefix, so each new strategy needs its
        // own branch here.
        return when (name) {
            "easy_fractal_reversal" -> {
                BenefitItem.Level.EASY
            }
            "medium_moving_average_bollinger_bands" -> {
                BenefitItem.Level.MEDIUM
            }
            "fuji_strategy" -> {
                BenefitItem.Level.MEDIUM
            }
            "easy_awesome_rsi_strategy" -> {
                BenefitItem.Level.EASY
            }
            "advanced_rsi_macd" -> {
                BenefitItem.Level.ADVANCED
            }
            "medium_roller_coaster_strategy" -> {
                BenefitItem.Level.MEDIUM
            }
            "medium_stochastic_rsi" -> {
                BenefitItem.Level.MEDIUM
            }
            "easy_drifter_strategy" -> {
                BenefitItem.Level.EASY
            }
            "medium_atr_break_point_strategy" -> {
                BenefitItem.Level.MEDIUM
            }
            "advanced_psar_bollinger_bands_strategy" -> {
                BenefitItem.Level.ADVANCED
            }
            "easy_60_seconds",
            "heikin_ashi_strategy" -> {
                BenefitItem.Level.EASY
            }
            else -> {
                // This is the only lookup that does not throw, so callers can pass any name,
                // bonuses included, and must handle the null result.
                null
            }
        }
    }

    fun getBottomsheetText(name: String): String {
        // A raw resource id is chosen first so the text is resolved once and can then be extended
        // below; the three bonuses share one id.
        val textId = when (name) {
            "easy_fractal_reversal" -> {
                R.string.market_items_strategy_fractal_bottomsheet
            }
            "medium_moving_average_bollinger_bands" -> {
                R.string.market_items_strategy_ma_bollinger_bottomsheet
            }
            "fuji_strategy" -> {
                R.string.market_items_strategy_fuji_bottomsheet
            }
            "easy_awesome_rsi_strategy" -> {
                R.string.market_items_strategy_awesome_bottomsheet
            }
            "no_deposit_bonus_10",
            "no_deposit_bonus_25",
            "no_deposit_bonus_50" -> {
                R.string.market_items_bonus_bottomsheet_text
            }
            "advanced_rsi_macd" -> {
                R.string.market_items_strategy_rsi_macd_bottomsheet
            }
            "medium_roller_coaster_strategy" -> {
                R.string.market_items_strategy_roller_coaster_bottomsheet
            }
            "medium_stochastic_rsi" -> {
                R.string.market_items_strategy_stochastic_rsi_bottomsheet
            }
            "easy_drifter_strategy" -> {
                R.string.market_items_strategy_drifter_bottomsheet
            }
            "medium_atr_break_point_strategy" -> {
                R.string.market_items_strategy_atr_bottomsheet
            }
            "advanced_psar_bollinger_bands_strategy" -> {
                R.string.market_items_strategy_psar_bottomsheet
            }
            "easy_60_seconds" -> {
                R.string.market_items_strategy_60_sec_bottomsheet
            }
            "heikin_ashi_strategy" -> {
                R.string.market_items_strategy_heikin_ashi_bottomsheet
            }
            else -> {
                // The else branch throws before getString runs, so an unknown name never reaches
                // the Context.
                error("Benefit $name is not supported")
            }
        }
        val text = context.getString(textId)
        // Strategies get a shared footer appended.
        return if (name in MarketBenefit.SupportedBenefits.STRATEGIES) {
            // For example, easy_60_seconds yields its own bottom-sheet string, then an empty line
            // from the two newlines, then the footer, but only if the name is in
            // MarketBenefit.SupportedBenefits.STRATEGIES; a name with a branch above that is
            // missing from that set gets no footer.
            text + "\n\n" + context.getString(R.string.market_items_strategy_bottomsheet_footer)
        } else text
    }

    /**
     * One title is shared by every benefit, so this method takes no name.
     */
    fun getBottomsheetTitle(): String {
        return context.getString(R.string.market_items_bottomsheet_title)
    }

    /**
     * Matching is exact and upper-case, so values such as "strategy" or "Bonus" throw
     * IllegalStateException like any other unknown value.
     */
    fun toBenefitType(type: String): BenefitItem.Type {
        return when (type) {
            "STRATEGY" -> BenefitItem.Type.STRATEGY
            "BONUS" -> BenefitItem.Type.BONUS
            else -> error("Unsupported Benefit Type: $type")
        }
    }

}
