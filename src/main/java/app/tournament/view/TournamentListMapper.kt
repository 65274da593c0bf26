/*
 * Turns a list of tournaments into the three list sections and visibility flags shown on the
 * tournaments screen. buildSections runs three filters over the same input and keeps the input
 * order. Each filter checks the timeline helper's finished state and the user's involvement flag,
 * then maps the matching tournaments to its own item type. The item builders share helpers that
 * format place, prize, stake and countdown text, and two banner loaders that differ only in corner
 * radius. Radii and labels are read from resources once, when the mapper is created, so the
 * Context must be usable at construction.
 */
package app.tournament.view

import android.content.Context
import android.view.Gravity
import RenbeTo.AccountManager
import app.asset.ImageLoader
import app.asset.ImageRequest
import app.contextutil.getDimensionPixelOffset2
import app.currency.CurrencyManager
import app.datetime.CountdownFormatter
import app.money.MoneyFormatter
import app.tournament.participants.AvailableTournamentAdapterItem
import app.tournament.participants.FinishedTournamentAdapterItem
import app.tournament.participants.ParticipatingTournamentAdapterItem
import app.tournament.ui.TournamentTimerStateMapper
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator

class TournamentListMapper(
    private val context: Context,
    private val timerFormatter: CountdownFormatter,
    private val moneyFormatter: MoneyFormatter,
    private val currencyRepository: CurrencyManager,
    private val accountTypeManager: AccountManager,
    private val imageLoader: ImageLoader,
    private val tournamentStatusMapper: TournamentTimerStateMapper,
    private val tournamentTimelineStatusHelper: TournamentTimeCalculator,
) {

    /**
     * Both radii and both labels are resolved once here. The square radius is used for
     * available-item banners, and the round one for participating and finished banners.
     */
    private val squareCornerRadius = context.getDimensionPixelOffset2(R.dimen.tournament_image_square_corner_radius)
    private val roundCornerRadius = context.getDimensionPixelOffset2(R.dimen.tournament_image_round_corner_radius)
    private val closedLabel = context.getString(R.string.tournament_closed)
    private val placeLabel = context.getString(R.string.place)

    /**
     * Each section flag mirrors whether its list is non-empty. The empty state shows only when all
     * three lists are empty, for example for an empty input or when every tournament is finished
     * and was never joined by the user.
     */
    fun buildSections(tournaments: List<Tournament>): TournamentsVO {
        val availableItems = collectNotJoinedItems(tournaments)
        val participatingItems = collectJoinedItems(tournaments)
        val finishedItems = collectJoinedCompactItems(tournaments)

        return TournamentsVO(
            availableTournaments = availableItems,
            participatingTournaments = participatingItems,
            finishedTournaments = finishedItems,
            isAvailableTournamentsVisible = availableItems.isNotEmpty(),
            isParticipatingTournamentsVisible = participatingItems.isNotEmpty(),
            isFinishedTournamentsVisible = finishedItems.isNotEmpty(),
            isEmptyStateVisible = availableItems.isEmpty() && participatingItems.isEmpty() && finishedItems.isEmpty(),
        )
    }

    /**
     * Builds the card for a tournament the user has not joined: a square banner, a status from the
     * status mapper, and the prize fund rather than the user's balance.
     */
    fun toItem(tournament: Tournament): AvailableTournamentAdapterItem {
        return AvailableTournamentAdapterItem(
            id = tournament.id,
            imageRequest = loadSquareBanner(tournament),
            name = tournament.name,
            tournamentStatus = tournamentStatusMapper.mapStatus(tournament, false),
            prize = formatPrize(tournament),
        )
    }

    /**
     * Joined, unfinished tournaments show the user's tournament balance, a countdown text and
     * progress. The place text is always built but is marked visible only while the helper reports
     * the tournament as live.
     */
    private fun toJoinedItem(tournament: Tournament): ParticipatingTournamentAdapterItem {
        return ParticipatingTournamentAdapterItem(
            id = tournament.id,
            imageRequest = loadRoundBanner(tournament),
            name = tournament.name,
            place = formatPlace(tournament),
            isPlaceVisible = tournamentTimelineStatusHelper.isLive(tournament),
            balance = formatStake(tournament),
            time = statusText(tournament),
            progress = tournamentTimelineStatusHelper.getProgressPercent(tournament),
        )
    }

    private fun toCompactItem(tournament: Tournament): FinishedTournamentAdapterItem {
        return FinishedTournamentAdapterItem(
            id = tournament.id,
            imageRequest = loadRoundBanner(tournament),
            name = tournament.name,
            place = formatPlace(tournament),
        )
    }

    /**
     * The three collectors each scan the full list. Since isNotFinished and isFinished are
     * separate calls, a tournament enters a section only when that section's check passes and the
     * involvement flag matches. Finished tournaments the user never joined are dropped entirely.
     */
    private fun collectNotJoinedItems(tournaments: List<Tournament>): List<AvailableTournamentAdapterItem> =
        tournaments
            .filter { tournamentTimelineStatusHelper.isNotFinished(it) && !it.userInvolved }
            .map(::toItem)

    private fun collectJoinedItems(tournaments: List<Tournament>): List<ParticipatingTournamentAdapterItem> =
        tournaments
            .filter { tournamentTimelineStatusHelper.isNotFinished(it) && it.userInvolved }
            .map(::toJoinedItem)

    private fun collectJoinedCompactItems(tournaments: List<Tournament>): List<FinishedTournamentAdapterItem> =
        tournaments
            .filter { tournamentTimelineStatusHelper.isFinished(it) && it.userInvolved }
            .map(::toCompactItem)

    private fun formatStake(tournament: Tournament): String {
        // The balance is looked up in the account manager by tournament id, not read from the
        // Tournament object.
        val stake = accountTypeManager.getTournamentBalance(tournament.id)
        return moneyFormatter.formatBalance(stake)
    }

    private fun formatPrize(tournament: Tournament): String {
        // The prize is taken from prizeFund under the current currency ISO code and converted to
        // Long before formatting.
        val prize = tournament.prizeFund.getValue(currencyRepository.getCurrencyIso()).toLong()
        return moneyFormatter.formatAmount(prize)
    }

    private fun formatPlace(tournament: Tournament): String {
        // Combines the place label with position and participant count, so position 3 of 120 gives
        // the label followed by "3/120".
        return "$placeLabel ${tournament.userPosition}/${tournament.usersCount}"
    }

    /**
     * The checks run in order: upcoming gets a time-to-start text, live gets a time-to-end text
     * and finished gets the closed label. If none of the three holds, an IllegalStateException is
     * thrown.
     */
    private fun statusText(tournament: Tournament): String {
        return when {
            tournamentTimelineStatusHelper.isUpcoming(tournament) -> formatStartsIn(tournament)
            tournamentTimelineStatusHelper.isLive(tournament) -> formatEndsIn(tournament)
            tournamentTimelineStatusHelper.isFinished(tournament) -> closedLabel
            else -> throw IllegalStateException("Unsupported timeline tournament status.")
        }
    }

    private fun formatStartsIn(tournament: Tournament): String {
        return context.getString(R.string.to_start_t, formatDuration(tournament))
    }

    private fun formatEndsIn(tournament: Tournament): String {
        return context.getString(R.string.to_end_t, formatDuration(tournament))
    }

    /**
     * Both countdown texts use the same remaining milliseconds from the helper, so the helper
     * decides which moment is counted to.
     */
    private fun formatDuration(tournament: Tournament): String {
        return timerFormatter.format3(tournamentTimelineStatusHelper.getRemainingMs(tournament))
    }

    private fun loadSquareBanner(tournament: Tournament): ImageRequest =
        imageLoader.loadImage(tournament.bannerPreview, squareCornerRadius, Gravity.CENTER)

    private fun loadRoundBanner(tournament: Tournament): ImageRequest =
        imageLoader.loadImage(tournament.bannerPreview, roundCornerRadius, Gravity.CENTER)
}
