/*
 * Turns a Tournament into a TournamentRegistrationVO, picking one of three layouts from the fee
 * for the current currency, whether an active benefit exists, and the real-account balance.
 * createRegistration is the single entry point and dispatches to one builder. Every builder gets
 * its banner request from loadBanner and its text from the Context. The payment-required builder
 * checks the real balance twice, once for the description and once for the button label, so both
 * agree for a given balance.
 */
package app.tournaments

import android.content.Context
import RenbeTo.AccountManager
import app.asset.ImageLoader
import app.asset.ImageRequest
import app.contextutil.getDimensionPixelOffset2
import app.core2.strikeThroughText
import app.currency.CurrencyManager
import app.money.MoneyFormatter
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentBenefitChecker

class TournamentRegistrationMapper(
    private val context: Context,
    private val imageLoader: ImageLoader,
    private val moneyFormatter: MoneyFormatter,
    private val currencyRepository: CurrencyManager,
    private val tournamentCertificateUseCase: TournamentBenefitChecker,
    private val accountTypeManager: AccountManager
) {

    /**
     * Read once when the mapper is built and reused for every banner request.
     */
    private val cornerRadius = context.getDimensionPixelOffset2(R.dimen.corner_radius_s)

    /**
     * Branch order matters: a zero fee gives the free layout even when a benefit is active, and
     * the benefit is checked only for paid tournaments. Example: fee 0 gives free, fee 300 with a
     * benefit gives open, and fee 300 without one gives payment required.
     */
    fun createRegistration(tournament: Tournament): TournamentRegistrationVO {
        val participationFee = tournament.participationFees.getValue(currencyRepository.getCurrencyIso())

        return when {
            participationFee == 0L -> buildFreeRegistration(tournament)
            tournamentCertificateUseCase.hasActiveBenefit() -> buildOpenRegistration(tournament, participationFee)
            else -> buildPaymentRequiredRegistration(tournament, participationFee)
        }
    }

    private fun buildFreeRegistration(tournament: Tournament): TournamentRegistrationVO {
        return TournamentRegistrationVO(
            icon = loadBanner(tournament),
            header = context.getString(R.string.tournament_participation_is_free),
            description = "",
            isDescriptionVisible = false,
            buttonText = context.getString(R.string.open)
        )
    }

    /**
     * Used when the benefit covers a paid tournament, so the button opens instead of paying and
     * the header shows the fee beside a zero amount.
     */
    private fun buildOpenRegistration(tournament: Tournament, participationFee: Long): TournamentRegistrationVO {
        return TournamentRegistrationVO(
            icon = loadBanner(tournament),
            header = buildPaymentRequiredHeader(participationFee),
            description = "",
            isDescriptionVisible = false,
            buttonText = context.getString(R.string.open)
        )
    }

    private fun buildPaymentRequiredRegistration(
        tournament: Tournament,
        participationFee: Long
    ): TournamentRegistrationVO {
        return TournamentRegistrationVO(
            icon = loadBanner(tournament),
            header = context.getString(R.string.tournament_payment_required),
            description = buildPaymentDescription(participationFee),
            isDescriptionVisible = true,
            buttonText = getButtonText(participationFee)
        )
    }

    private fun getButtonText(participationFee: Long): String {
        return if (hasEnoughRealBalance(participationFee)) {
            context.getString(R.string.pay)
        } else {
            context.getString(R.string.credit_your_account)
        }
    }

    /**
     * Joins the label, the fee and a formatted zero with spaces, then passes the fee text to
     * strikeThroughText to mark it within that string.
     */
    private fun buildPaymentRequiredHeader(participationFee: Long): CharSequence {
        val tournamentHeaderText = context.getString(R.string.tournament_payment_required)
        val zeroText = moneyFormatter.format(0L)
        val formattedFee = moneyFormatter.formatAmount(participationFee)
        val result = "$tournamentHeaderText $formattedFee $zeroText"
        return result.strikeThroughText(formattedFee)
    }

    /**
     * Picks the debit message when the real balance covers the fee and the participation-condition
     * message otherwise; both embed the formatted fee.
     */
    private fun buildPaymentDescription(participationFee: Long): String {
        val formattedFee = moneyFormatter.formatAmount(participationFee)
        val hasSameCurrencyPrizeFund = hasEnoughRealBalance(participationFee)

        return if (hasSameCurrencyPrizeFund) {
            context.getString(R.string.this_amount_will_be_debited_from_your_real_account, formattedFee)
        } else {
            context.getString(R.string.tournament_participation_condition, formattedFee)
        }
    }

    /**
     * Equality counts as enough: a real balance of 500 against a fee of 500 gives true, so the
     * button reads pay instead of the top-up prompt.
     */
    private fun hasEnoughRealBalance(participationFee: Long): Boolean {
        return accountTypeManager.getBalanceForType("real") >= participationFee
    }

    private fun loadBanner(tournament: Tournament): ImageRequest {
        return imageLoader.loadImage(tournament.bannerPreview, cornerRadius, android.view.Gravity.CENTER)
    }

    companion object
}
