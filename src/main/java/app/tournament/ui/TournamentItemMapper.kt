/*
 * Builds a TimelineEvent card model from a Tournament by combining its own fields with the results
 * of the prizes, state and conditions mappers and the time calculator. The certificate flag and
 * text come from TournamentBenefitChecker and ignore the tournament passed in, so all cards built
 * together show the same benefit state. Type labels and certificate texts are resolved from
 * Context string resources.
 */
package app.tournament.ui

import android.content.Context
import app.asset.ImageLoader
import app.datetime.DateFormatter
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentBenefitChecker
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator
import tournament.vo.TimelineEvent

class TournamentItemMapper(
    private val context: Context,
    private val imageLoader: ImageLoader,
    private val dateFormatter: DateFormatter,
    private val tournamentCertificateUseCase: TournamentBenefitChecker,
    private val tournamentPrizesMapper: TournamentPrizesMapper,
    private val tournamentParticipationStateMapper: TournamentStateMapper,
    private val tournamentConditionsMapper: TournamentConditionsMapper,
    private val tournamentTimelineStatusHelper: TournamentTimeCalculator
) {

    fun toItem(tournament: Tournament): TimelineEvent {
        return TimelineEvent(
            id = tournament.id,
            title = tournament.name,
            image = imageLoader.loadImage(tournament.bannerContent, 0, 8388613),
            type = getTypeLabel(tournament),
            prizes = tournamentPrizesMapper.toPrizes(tournament),
            isActive = tournamentTimelineStatusHelper.isNotFinished(tournament),
            hasCertificate = hasCertificate(),
            certificateValidText = getCertificateText(),
            state = tournamentParticipationStateMapper.toCardState(tournament),
            conditions = tournamentConditionsMapper.toConditions(tournament)
        )
    }

    private fun getTypeLabel(tournament: Tournament): String {
        // Only these three type strings are accepted; any other value makes error throw
        // IllegalStateException, so toItem fails for that tournament.
        return when (tournament.tournamentType) {
            "sum_deals" -> context.getString(R.string.tournaments_sum_deals)
            "max_balance" -> context.getString(R.string.tournaments_max_balance)
            "final_balance" -> context.getString(R.string.max_balance_at_the_end_of_the_tournament)
            else -> error("Unknown tournament type: ${tournament.tournamentType}")
        }
    }

    private fun hasCertificate(): Boolean =
        tournamentCertificateUseCase.hasActiveBenefit()

    private fun getCertificateText(): String {
        // Branches are checked in order: no expiry gives the lifelong text, a future expiry gives
        // the dated text, and anything else, such as an expired or missing benefit, gives an empty
        // string.
        return when {
            tournamentCertificateUseCase.hasNoExpiry() -> context.getString(R.string.tournament_free_certificate_lifelong)
            tournamentCertificateUseCase.hasFutureExpiry() -> {
                // requireNotNull throws IllegalArgumentException if a future expiry is reported
                // but no date is returned.
                val expiryDate = requireNotNull(tournamentCertificateUseCase.getBenefitExpireAt())
                val expiryDateText = dateFormatter.formatMediumDate(expiryDate)
                context.getString(R.string.tournament_free_certificate_fixed, expiryDateText)
            }
            else -> ""
        }
    }
}
