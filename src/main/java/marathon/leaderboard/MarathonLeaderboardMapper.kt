/*
 * Turns a MarathonLeaderboardState into the screen's MarathonLeaderboardUiState. toUiState builds
 * the toolbar subtitle from the update time and calls buildRows. buildRows maps each leaderboard
 * entry, in list order, to one row and joins it with the current stage's prize for that place. The
 * injected formatters produce the prize and score text. The mapper keeps no state of its own
 * between calls.
 */
package marathon.leaderboard

import com.mimenex.trading.R
import com.mimenex.trading.data.types.marathon.associateByPlace
import com.mimenex.trading.data.types.marathon.isDollars
import app.core2.maskId
import app.datetime.DateFormatter
import java.util.Date
import marathon.leaderboard.ui.MarathonLeaderboard2
import marathon.leaderboard.ui.MarathonLeaderboardItem2
import app.marathon.MarathonPrizeFormatter
import app.marathon.MarathonScoreFormatter
import app.text.styling.AppResources.TextSource
import app.obrivex.FlagResolver

class MarathonLeaderboardMapper(
    private val dateFormatter: DateFormatter,
    private val marathonPrizesMapper: MarathonPrizeFormatter,
    private val marathonScoreFormatter: MarathonScoreFormatter
) {
    private fun buildRows(state: MarathonLeaderboardState): List<MarathonLeaderboardItem2> {
        // Prizes are keyed by place so each entry finds its prize with one lookup. A place with no
        // prize yields null, which gives an empty description and no icon.
        val prizeItemsByPlace = state.currentStagePrizes.associateByPlace()
        return state.marathonLeaderboardItems.map { entry ->
            val highlightAttrRes = if (entry.userId == state.userId) {
                R.color.textAccent
            } else {
                R.color.textPrimary
            }
            // Country flags are only shown once the stage is final
            val countryFlagRes = if (state.isStageFinal) {
                FlagResolver.getCountryFlag(entry.countryIso, R.drawable.ic_flag_empty)
            } else {
                null
            }
            val prize = prizeItemsByPlace[entry.place]
            val prizeValue = prize?.let { marathonPrizesMapper.formatPrizeValue(it, true) }
            // The medal icon appears only for dollar prizes; other prizes still show their
            // formatted value without an icon.
            val moneyRes = if (prize != null && prize.isDollars()) {
                R.drawable.ic_medal_16
            } else {
                null
            }

            MarathonLeaderboardItem2(
                place = entry.place.toString(),
                id = entry.place.toString(),
                idName = userLabel(entry.userId, entry.userId == state.userId),
                flagIconRes = countryFlagRes,
                prizeIconRes = moneyRes,
                prizeDescription = prizeValue.orEmpty(),
                score = marathonScoreFormatter.formatScore(entry.score),
                textColor = highlightAttrRes
            )
        }
    }

    private fun userLabel(userId: String, isYou: Boolean): TextSource {
        return if (isYou) {
            TextSource.Res(R.string.you)
        } else {
            // Other traders' ids are always masked, never shown in full.
            TextSource.String(userId.maskId())
        }
    }

    fun toUiState(state: MarathonLeaderboardState): MarathonLeaderboardUiState {
        // Date(Long) reads updatedAt as epoch milliseconds, so the state must supply milliseconds.
        val date = Date(state.updatedAt)
        val updatedAtText = TextSource.ResWithArgs(
            R.string.top_traders_subtitle_3,
            listOf(dateFormatter.formatShortTime(date))
        )

        return MarathonLeaderboardUiState(
            toolbarUpdatedAtText = updatedAtText,
            marathonLeaderboardVO = MarathonLeaderboard2(
                listItems = buildRows(state)
            )
        )
    }
}
