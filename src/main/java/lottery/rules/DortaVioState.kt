package lottery.rules

import java.util.Date

/**
 * Raw rule values; DortaVioMapper formats each one into display text.
 */
data class DortaVioState(
    val deposit: Long,
    val turnover: Long,
    val registrationStartDate: Date,
    val ticketIssueEndDate: Date,
    val ticketActivationEndDate: Date,
    val prizeDrawDate: Date
)
