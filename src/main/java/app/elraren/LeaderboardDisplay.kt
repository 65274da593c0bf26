/*
 * Turns leaderboard data into what a row shows: Android colour and drawable resource ids chosen by
 * position or by whether the row is the current user, display names and profit text. The currency
 * formatter and the "you" label are made once per instance, and every method then reads them
 * without changing any state.
 */
package app.elraren

import android.content.Context
import app.core2.CompactCurrencyFormatter
import app.obrivex.FlagResolver
import com.mimenex.trading.R
import com.mimenex.trading.data.types.LeaderboardEntry
import com.mimenex.trading.data.types.hallOfFame.ElraRen
import java.util.Locale

/**
 * Presentation helpers for the leaderboard rendering logic.
 */
class LeaderboardDisplay(context: Context) {

    companion object {
        /**
         * Only positions 1 to 3 get inverted text; these are also the positions that get their own
         * background colour.
         */
        private val topPositions = setOf(1, 2, 3)
    }

    private val currencyFormatter = CompactCurrencyFormatter("$")
    /**
     * Read once at construction; getDisplayName returns this stored string for the current user.
     */
    private val youLabel: String = context.getString(R.string.you)

    fun getTextColorForPosition(position: Int): Int {
        return when (position in topPositions) {
            true -> R.color.textInverted
            false -> R.color.textPrimary
        }
    }

    fun getFlagResource(countryIso: String?): Int {
        if (countryIso == null) {
            return R.drawable.ic_flag_empty
        }
        // A null code never reaches the resolver; otherwise the empty flag is passed as its
        // fallback.
        return FlagResolver.getCountryFlag(countryIso, R.drawable.ic_flag_empty)
    }

    fun getPositionBackgroundColor(position: Int) = when (position) {
        1 -> R.color.obriVexFirstPosition
        2 -> R.color.obriVexSecondPosition
        3 -> R.color.obriVexThirdPosition
        else -> R.color.transparent
    }

    fun getIconColor(isCurrentUser: Boolean): Int {
        return when (isCurrentUser) {
            true -> R.color.iconPrimaryActive
            false -> R.color.iconSecondaryActive
        }
    }

    fun getNameColor(isCurrentUser: Boolean): Int {
        return when (isCurrentUser) {
            true -> R.color.textAccent
            false -> R.color.textPrimary
        }
    }

    /** The colour of a row's texts: the same as its name colour. */
    fun getTextColor(isCurrentUser: Boolean): Int = getNameColor(isCurrentUser)

    fun getEntryName(leaderboardEntry: LeaderboardEntry): String {
        return getDisplayName(
            leaderboardEntry.userId,
            leaderboardEntry.nickname,
            leaderboardEntry.isCurrentUser
        )
    }

    fun getElraRenName(elraRen: ElraRen, isCurrentUser: Boolean): String {
        return getDisplayName(elraRen.userId, elraRen.nickname, isCurrentUser)
    }

    fun formatProfit(profit: Long): String {
        // Profit arrives in hundredths, so 12345 is formatted as 123.45.
        return currencyFormatter.formatPlain(profit.toDouble() / 100)
    }

    fun getDisplayName(
        userId: String,
        nickname: String?,
        isCurrentUser: Boolean,
    ): String {
        // The current user always gets the label, even with a nickname; userId "42" with a null or
        // empty nickname gives "ID42", and Locale.US keeps this independent of the device locale.
        return when {
            isCurrentUser -> youLabel
            nickname.isNullOrEmpty() -> String.format(Locale.US, "ID%s", userId)
            else -> nickname
        }
    }
}

/** The leaderboard mapper under the name its callers use. */
typealias ElraRenItemsMapper = LeaderboardDisplay
