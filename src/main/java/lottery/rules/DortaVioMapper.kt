/*
 * Turns a DortaVioState into two display texts: toUiState formats the amounts and dates with the
 * injected formatters and passes the strings to the companion functions, which fill placeholders
 * in two string resources. Those functions need only a Context and preformatted strings, so they
 * work without a mapper instance.
 */
package lottery.rules

import android.content.Context
import app.datetime.DateFormatter
import app.money.MoneyFormatter
import com.mimenex.trading.R

class DortaVioMapper(
    private val context: Context,
    private val moneyFormatter: MoneyFormatter,
    private val dateFormatter: DateFormatter
) {
    /**
     * The ticket activation end date is formatted twice, once for each text; the prize draw date
     * alone goes through formatDateLong rather than formatDateTimeLong.
     */
    fun toUiState(state: DortaVioState) = DortaVioUiState(
        text1 = formatFirstRuleText(
            context,
            registrationStartDate = dateFormatter.formatDateTimeLong(state.registrationStartDate),
            ticketActivationEndDate = dateFormatter.formatDateTimeLong(state.ticketActivationEndDate)
        ),
        text2 = formatSecondRuleText(
            context,
            deposit = moneyFormatter.format(state.deposit),
            turnover = moneyFormatter.format(state.turnover),
            ticketIssueEndDate = dateFormatter.formatDateTimeLong(state.ticketIssueEndDate),
            ticketActivationEndDate = dateFormatter.formatDateTimeLong(state.ticketActivationEndDate),
            prizeDrawDate = dateFormatter.formatDateLong(state.prizeDrawDate)
        )
    )

    companion object {
        fun formatFirstRuleText(
            context: Context,
            registrationStartDate: String,
            ticketActivationEndDate: String
        ): String {
            // getString fills the resource placeholders in argument order, so this order must
            // match the string resource.
            return context.getString(R.string.lottery_rules_text_1_ph, registrationStartDate, ticketActivationEndDate)
        }

        fun formatSecondRuleText(
            context: Context,
            deposit: String,
            turnover: String,
            ticketIssueEndDate: String,
            ticketActivationEndDate: String,
            prizeDrawDate: String
        ): String {
            return context.getString(
                R.string.lottery_rules_text_2_ph,
                deposit,
                turnover,
                ticketIssueEndDate,
                ticketActivationEndDate,
                prizeDrawDate
            )
        }
    }
}
