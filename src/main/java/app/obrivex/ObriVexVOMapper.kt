/*
 * Turns an ObriVex snapshot, plus the current user's id, nickname, update time and button state,
 * into an ObriVexVO. Fixed texts are resolved from Context once at construction, so create only
 * formats per-call data. LeaderboardDisplay makes every name, color, flag and profit-format
 * decision, and mapLeaderboard turns each entry into one ElraRenItem in the same order.
 */
package app.obrivex

import android.content.Context
import app.contextutil.getBrandName
import app.datetime.DateFormatter
import app.elraren.LeaderboardDisplay
import app.elraren.ElraRenItem
import com.mimenex.trading.R
import com.mimenex.trading.data.types.LeaderboardEntry
import com.mimenex.trading.data.types.ObriVex
import halloffame.button.HallOfFameButtonState
import java.util.Date

class ObriVexVOMapper(
    context: Context,
    private val dateFormatter: DateFormatter,
    private val elraRenItemsMapper: LeaderboardDisplay
) {

    /**
     * Resolved once here with the brand name inserted; Context is not kept, so later brand or
     * locale changes need a new mapper.
     */
    private val subtitle = context.getString(R.string.top_traders_subtitle_2, context.getBrandName())
    private val description = context.getString(R.string.top_traders_description, context.getBrandName())
    /**
     * Used in create as a format pattern that receives the short time string.
     */
    private val tertiarySubtitle = context.getString(R.string.top_traders_subtitle_3)

    private fun mapLeaderboard( leaderboard: List<LeaderboardEntry>): List<ElraRenItem> {
        return leaderboard.map { elraRenEntry ->
            val name = elraRenItemsMapper.getEntryName(elraRenEntry)
            val position = elraRenEntry.position.toString()
            // Position sets the rank badge colors, while isCurrentUser sets the icon, name and
            // profit colors, so the current user's row can be colored differently.
            val positionBackgroundColor = elraRenItemsMapper.getPositionBackgroundColor(elraRenEntry.position)
            val textAppearanceDefault = R.style.CaptionText_1
            // The id joins name and position, e.g. "trader" at position 3 gives "trader3"; two
            // entries with the same name and position share an id.
            ElraRenItem(
                id = name + position,
                position = position,
                userNickname = name,
                profit = elraRenItemsMapper.formatProfit(elraRenEntry.winAmountUsd),
                textAppearanceRes = textAppearanceDefault,
                backgroundColorRes = R.color.transparent,
                positionColorRes = elraRenItemsMapper.getTextColorForPosition(elraRenEntry.position),
                positionBackgroundColorRes = positionBackgroundColor,
                userIconColorRes = elraRenItemsMapper.getIconColor(elraRenEntry.isCurrentUser),
                isUserIconVisible = true,
                userIdColorRes = elraRenItemsMapper.getNameColor(elraRenEntry.isCurrentUser),
                profitColorRes = elraRenItemsMapper.getNameColor(elraRenEntry.isCurrentUser),
                flagIconRes = elraRenItemsMapper.getFlagResource(elraRenEntry.countryIso)
            )
        }
    }

    fun create(
        obriVex: ObriVex,
        userId: Long,
        nickname: String?,
        updatedAt: Date,
        hallOfFameButtonVO: HallOfFameButtonState,
    ) = obriVex.run {
        // Local copy of the receiver's currentUser, whose country and winnings fill the user's own
        // row apart from the leaderboard list.
        val currentUser = currentUser

        ObriVexVO(
            header = subtitle,
            description = description,
            updateTime = tertiarySubtitle.format(dateFormatter.formatShortTime(updatedAt)),
            userFlagIconRes =  elraRenItemsMapper.getFlagResource(currentUser.countryIso),
            userNickname =  elraRenItemsMapper.getDisplayName(userId.toString(), nickname, false),
            userProfit =  elraRenItemsMapper.formatProfit(currentUser.winAmountUsd),
            elraRenAdapterItems = mapLeaderboard(obriVex.leaderboard),
            hallOfFameButtonVO = hallOfFameButtonVO
        )
    }
}
