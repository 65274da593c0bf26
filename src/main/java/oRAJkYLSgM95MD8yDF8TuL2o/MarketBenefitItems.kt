/*
 * Builds a fixed list of sample benefit items from one base strategy item. It copies that item
 * once per button state as a strategy with a rotating level, and once per state as a bonus. Then
 * it joins the two lists.
 */
package oRAJkYLSgM95MD8yDF8TuL2o

import oRAJkYLSgM95MD8yDF8TuL2o.MarketBenefitItemVO.ButtonState
import oRAJkYLSgM95MD8yDF8TuL2o.MarketBenefitItemVO.Level
import oRAJkYLSgM95MD8yDF8TuL2o.MarketBenefitItemVO.Type
import app.text.styling.stringSource

object MarketBenefitItems {

    /**
     * Every entry is a copy of this item. Fields that are not overridden, such as id, name, texts
     * and price, stay the same across all items.
     */
    private val easyDrifterStrategy = MarketBenefitItemVO(
        id = "id",
        type = Type.STRATEGY,
        level = Level.EASY,
        name = "easy_drifter_strategy",
        title = "What about new strategy?".stringSource(),
        text = "Trend trading is a golden standard.".stringSource(),
        infoTitle = "About benefit",
        infoText = "Heikin Ashi chart type reduces market noise by tracking price averages...",
        price = 10_000L,
        buttonState = ButtonState.NOT_ENOUGH_BALANCE,
    )

    /**
     * Evaluates to 3 (three levels), so the index wraps after ADVANCED and every level
     * appears.
     */
    private val levelCount = Level.entries.size

    // One strategy item per button state, cycling through the levels.
    private val strategyItems: List<MarketBenefitItemVO> =
        ButtonState.entries.mapIndexed { index, state ->
            easyDrifterStrategy.copy(
                level = Level.entries[index % levelCount],
                buttonState = state,
            )
        }

    /**
     * Bonus copies keep the base level EASY, because only the type and the button state change.
     */
    private val bonusItems: List<MarketBenefitItemVO> =
        ButtonState.entries.map { state ->
            easyDrifterStrategy.copy(
                type = Type.BONUS,
                buttonState = state,
            )
        }

    /**
     * Strategy items come first. With four button states this gives eight items, and the fourth
     * strategy wraps back to EASY (3 % 3 = 0).
     */
    val items: List<MarketBenefitItemVO> = strategyItems + bonusItems
}
