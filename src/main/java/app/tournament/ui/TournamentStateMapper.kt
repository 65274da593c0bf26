/*
 * Turns a Tournament into the card state shown for it, with one layout for users who take part and
 * another for those who don't. Both layouts show the rebuy fee. The joined layout adds the user's
 * own tournament balance, the prize for their leaderboard place and an action label tied to the
 * timeline. The other layout shows the starting balance, the prize pool and the registration fee.
 * Fees, prizes and prize funds are read from per-currency tables by the ISO code from the currency
 * manager, then formatted by the money formatter, while timeline checks go through the time
 * calculator.
 */
package app.tournament.ui

import android.content.Context
import RenbeTo.AccountManager
import app.core2.strikeThroughText
import app.currency.CurrencyManager
import app.money.MoneyFormatter
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentBenefitChecker
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator
import tournament.vo.TournamentParticipationStateVO

class TournamentStateMapper(
    private val context: Context,
    private val moneyFormatter: MoneyFormatter,
    private val currencyRepository: CurrencyManager,
    private val accountTypeManager: AccountManager,
    private val tournamentCertificateUseCase: TournamentBenefitChecker,
    private val tournamentTimelineStatusHelper: TournamentTimeCalculator,
) {

    /**
     * Only userInvolved picks the layout; the timeline status is checked later, inside each
     * builder.
     */
    fun toCardState(tournament: Tournament): TournamentParticipationStateVO {
        return when {
            tournament.userInvolved -> buildJoinedState(tournament)
            else -> buildNotJoinedState(tournament)
        }
    }

    /**
     * The action button stays disabled while the tournament is upcoming, which matches the "will
     * start soon" label from getActionLabel; once it is live or finished, the button leads to the
     * tournament.
     */
    private fun buildJoinedState(tournament: Tournament): TournamentParticipationStateVO {
        return TournamentParticipationStateVO(
            rebuyCost = formatRebuyFee(tournament),
            balanceTitle = getBalanceLabel(),
            balance = formatUserBalance(tournament),
            prizeTitle = getPrizeLabel(),
            prize = formatUserPrize(tournament),
            actionText = getActionLabel(tournament),
            isActionButtonEnabled = !tournamentTimelineStatusHelper.isUpcoming(tournament),
        )
    }

    /**
     * Users who haven't joined can always press the action, whose text is the registration fee
     * from formatParticipationFee.
     */
    private fun buildNotJoinedState(tournament: Tournament): TournamentParticipationStateVO {
        return TournamentParticipationStateVO(
            rebuyCost = formatRebuyFee(tournament),
            balanceTitle = getStartingBalanceLabel(),
            balance = formatInitialBalance(tournament),
            prizeTitle = getPrizeTitle(tournament),
            prize = formatPrizeFund(tournament),
            actionText = formatParticipationFee(tournament),
            isActionButtonEnabled = true,
        )
    }

    private fun formatRebuyFee(tournament: Tournament): String {
        // Fees, prizes and prize funds are all keyed by the current currency ISO code, so
        // switching the selected currency changes every amount on the card together.
        val rebuyFee = tournament.rebuyFees.getValue(currencyRepository.getCurrencyIso())
        return moneyFormatter.format(rebuyFee)
    }

    private fun getStartingBalanceLabel(): String {
        return context.getString(R.string.starting_balance)
    }

    private fun getBalanceLabel(): String {
        return context.getString(R.string.balance)
    }

    private fun getPrizeLabel(): String {
        return context.getString(R.string.prize)
    }

    private fun getActionLabel(tournament: Tournament): String {
        return when {
            tournamentTimelineStatusHelper.isUpcoming(tournament) -> {
                context.getString(R.string.tournament_will_start_soon)
            }

            tournamentTimelineStatusHelper.isLive(tournament) ||
                    tournamentTimelineStatusHelper.isFinished(tournament) -> {
                context.getString(R.string.go_to_tournament)
            }

            else -> {
                // Reached when the tournament is neither upcoming, live nor finished; the card
                // then fails instead of showing a label.
                error("Incorrect tournament timeline status.")
            }
        }
    }

    private fun getPrizeTitle(tournament: Tournament): String {
        return when {
            // Before the start the whole fund is titled "prize pool"; after that the same fund
            // amount gets the plain prize title.
            tournamentTimelineStatusHelper.isUpcoming(tournament) -> {
                context.getString(R.string.prize_pool)
            }

            else -> {
                getPrizeLabel()
            }
        }
    }

    private fun formatPrizeFund(tournament: Tournament): String {
        val prizeFund = getPrizeFundAmount(tournament)
        return moneyFormatter.format(prizeFund)
    }

    private fun formatUserPrize(tournament: Tournament): String {
        val userPrizeAmount = getUserPrizeAmount(tournament)
        return moneyFormatter.format(userPrizeAmount)
    }

    private fun getPrizeFundAmount(tournament: Tournament): Long {
        return tournament.prizeFund.getValue(currencyRepository.getCurrencyIso())
    }

    private fun getUserPrizeAmount(tournament: Tournament): Long {
        val userPosition = tournament.userPosition
        // userPosition is one-based, so position 3 with five prizes reads prizes[2]. No position,
        // or a place below the last paid one such as 6 of 5, gives a zero prize.
        if (userPosition == null || userPosition > tournament.prizes.size) {
            return 0L
        }

        val userPrize = tournament.prizes[userPosition - 1]

        return userPrize.amounts.getValue(currencyRepository.getCurrencyIso())
    }

    private fun formatInitialBalance(tournament: Tournament): String {
        // Balances go through formatBalance, not format, unlike the fee and prize amounts.
        return moneyFormatter.formatBalance(tournament.initialBalance)
    }

    fun formatUserBalance(tournament: Tournament): String {
        // Reads the balance that the account manager holds for this tournament id, not a field of
        // the tournament; the joined layout uses it too.
        val tournamentBalance = accountTypeManager.getTournamentBalance(tournament.id)
        return moneyFormatter.formatBalance(tournamentBalance)
    }

    private fun formatParticipationFee(tournament: Tournament): CharSequence {
        val participationFeeAmount = tournament
            .participationFees.getValue(currencyRepository.getCurrencyIso())

        return when {
            // A zero fee is checked before the benefit, so a free tournament reads as free
            // registration even for a user with an active benefit.
            participationFeeAmount == 0L -> {
                context.getString(R.string.free_registration)
            }

            // With an active benefit the fee is shown as waived; the function returns CharSequence
            // so that the styled text from formatPaidRegistration keeps its styling.
            tournamentCertificateUseCase.hasActiveBenefit() -> {
                formatPaidRegistration(participationFeeAmount)
            }

            else -> {
                formatRegistrationFee(participationFeeAmount)
            }
        }
    }

    private fun formatRegistrationFee(
        participationFeeAmount: Long
    ): String {
        val formattedFee = moneyFormatter.format(participationFeeAmount)
        return context.getString(R.string.registration, formattedFee)
    }

    // Shows the regular fee struck through, followed by a zero fee.
    private fun formatPaidRegistration(
        participationFeeAmount: Long,
    ): CharSequence {
        val formattedFee = moneyFormatter.format(participationFeeAmount)
        val formattedFree = moneyFormatter.format(0L)

        // Both amounts go in as one argument, so the template's single placeholder gets the
        // regular and zero amounts with a space between them.
        val registration = context.getString(
            /* resId = */ R.string.registration,
            /* ...formatArgs = */ "$formattedFee $formattedFree",
        )

        // Only the formatted regular fee inside the built string is struck through, which leaves
        // the zero amount after it plain.
        return registration.strikeThroughText(
            string = formattedFee,
        )
    }

    companion object {}
}
