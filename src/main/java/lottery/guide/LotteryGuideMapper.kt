/*
 * Turns lottery guide state into five localized guide steps for display. toUiState formats the
 * deposit and turnover amounts through MoneyFormatter and the draw date through DateFormatter,
 * then passes the resulting strings to createItems. createItems fills the string resources'
 * placeholders with them and pairs each step with a title and an icon. The steps always come out
 * in the same fixed order, one through five.
 */
package lottery.guide

import android.content.Context
import app.datetime.DateFormatter
import app.lottery.guide.LotteryGuideItemVO
import app.money.MoneyFormatter
import com.mimenex.trading.R

class LotteryGuideMapper(
    private val context: Context,
    private val moneyFormatter: MoneyFormatter,
    private val dateFormatter: DateFormatter
) {
    /**
     * All formatting happens here, so createItems works only with ready strings; each call builds
     * a new list from the current state.
     */
    fun toUiState(state: LotteryGuideState): LotteryGuideUiState {
        return LotteryGuideUiState(
            lotteryGuideItemVOs = createItems(
                context = context,
                deposit = moneyFormatter.format(state.deposit),
                turnover = moneyFormatter.format(state.turnover),
                prizeDrawDate = dateFormatter.formatDateLong(state.prizeDrawDate)
            )
        )
    }

    companion object {
        /**
         * Lives in the companion, so it can be called without a mapper instance; the given strings
         * go into the placeholders unchanged.
         */
        fun createItems(
            context: Context,
            deposit: String,
            turnover: String,
            prizeDrawDate: String
        ): List<LotteryGuideItemVO> {
            // Step five's text is built before the list, while steps two and three fill their
            // placeholders inline.
            val prizeDrawDateStepText = context.getString(
                R.string.lottery_how_it_works_step_5_text_ph,
                prizeDrawDate
            )
            // Steps one and four take no argument; steps two and four share the coupon icon.
            return listOf(
                LotteryGuideItemVO(
                    title = context.getString(R.string.lottery_how_it_works_step_1_title),
                    text = context.getString(R.string.lottery_how_it_works_step_1_text),
                    iconResourceId = R.drawable.ic_cup
                ),
                LotteryGuideItemVO(
                    title = context.getString(R.string.lottery_how_it_works_step_2_title),
                    text = context.getString(
                        R.string.lottery_how_it_works_step_2_text_ph,
                        deposit
                    ),
                    iconResourceId = R.drawable.ic_coupon
                ),
                LotteryGuideItemVO(
                    title = context.getString(R.string.lottery_how_it_works_step_3_title),
                    text = context.getString(
                        R.string.lottery_how_it_works_step_3_text_ph,
                        turnover
                    ),
                    iconResourceId = R.drawable.ic_chart_column
                ),
                LotteryGuideItemVO(
                    title = context.getString(R.string.lottery_how_it_works_step_4_title),
                    text = context.getString(R.string.lottery_how_it_works_step_4_text),
                    iconResourceId = R.drawable.ic_coupon
                ),
                LotteryGuideItemVO(
                    title = context.getString(R.string.lottery_how_it_works_step_5_title),
                    text = prizeDrawDateStepText,
                    iconResourceId = R.drawable.ic_gift
                )
            )
        }
    }
}
