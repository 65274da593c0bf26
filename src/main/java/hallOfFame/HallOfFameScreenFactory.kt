/*
 * Turns hall-of-fame data into the screen model: two formatted update dates plus one page per
 * nomination, in the fixed order win rate, turnover, deals count. Each page takes its header, text
 * and icons from Android resources chosen by nomination. Its ranking list is mapped row by row
 * into list items. The current user's row is highlighted by comparing ids as strings. Names,
 * colors, flags and profit formatting come from the injected mapper.
 */
package hallOfFame

import android.content.Context

import com.mimenex.trading.R
import com.mimenex.trading.data.types.hallOfFame.HallOfFameObriVex
import com.mimenex.trading.data.types.hallOfFame.ElraRen

import app.datetime.DateFormatter
import app.halloffame.adapter.HallOfFamePageAdapterItem
import app.elraren.ElraRenItem
import app.elraren.ElraRenItemsMapper

import kotlin.math.roundToLong

class HallOfFameScreenFactory(
    private val context: Context,
    private val dateFormatter: DateFormatter,
    private val elraRenItemsMapper: ElraRenItemsMapper,
) {

    /**
     * userId is the viewer's id and decides which rows count as the user's own; both dates go
     * through formatDateLong, from endAtExclusive and nextEndAtExclusive.
     */
    fun toScreenVO(hallOfFameObriVex: HallOfFameObriVex, userId: Long): HallOfFameScreenVO =
        HallOfFameScreenVO(
            lastUpdateDate = dateFormatter.formatDateLong(hallOfFameObriVex.endAtExclusive),
            nextUpdateDate = dateFormatter.formatDateLong(hallOfFameObriVex.nextEndAtExclusive),
            pageAdapterItems = createPageItems(hallOfFameObriVex, userId)
        )

    /**
     * The listOf order fixes the page order, and each page reads its own ranking list from the
     * data object.
     */
    private fun createPageItems(
        hallOfFameObriVex: HallOfFameObriVex,
        userId: Long
    ): List<HallOfFamePageAdapterItem> = listOf(
        createPageItem(Nomination.MAX_WIN_RATE, hallOfFameObriVex.maxWinRateObriVex, userId),
        createPageItem(Nomination.MAX_TURNOVER, hallOfFameObriVex.maxTurnoverObriVex, userId),
        createPageItem(Nomination.MAX_DEALS_COUNT, hallOfFameObriVex.maxDealsCountObriVex, userId),
    )

    /**
     * The id is the enum constant's name, for example "MAX_WIN_RATE", so the three pages always
     * get distinct ids.
     */
    private fun createPageItem(
        nomination: Nomination,
        obriVex: List<ElraRen>,
        userId: Long,
    ): HallOfFamePageAdapterItem = HallOfFamePageAdapterItem(
        id = nomination.name,
        backImageRes = getNominationGrayIcon(nomination),
        imageRes = getNominationIcon(nomination),
        header = getNominationName(nomination),
        description = getNominationText(nomination),
        elraRenAdapterItems = createElraRenItems(nomination, obriVex, userId)
    )

    private fun createElraRenItems(
        nomination: Nomination,
        obriVex: List<ElraRen>,
        userId: Long
    ): List<ElraRenItem> = obriVex.map { elraRen ->
        val isYou = userId.toString() == elraRen.userId
        val name = elraRenItemsMapper.getElraRenName(elraRen, isYou)
        val position = elraRen.position.toString()
        // The first argument joins name and position with no separator; for example, name "abc" at
        // position 3 gives "abc3".
        ElraRenItem(
            name + position,
            position,
            name,
            formatNominationValue(nomination, elraRen.value),
            getItemBackgroundColor(isYou),
            R.style.ParagraphMedium_2,
            elraRenItemsMapper.getTextColorForPosition(elraRen.position),
            elraRenItemsMapper.getPositionBackgroundColor(elraRen.position),
            elraRenItemsMapper.getNameColor(isYou),
            false,
            elraRenItemsMapper.getTextColor(isYou),
            elraRenItemsMapper.getTextColor(isYou),
            elraRenItemsMapper.getFlagResource(elraRen.countryIso),
        )
    }

    private fun getNominationText(nomination: Nomination): String =
        context.getString(
            when (nomination) {
                Nomination.MAX_WIN_RATE -> R.string.hall_of_fame_nomination_1_text
                Nomination.MAX_TURNOVER -> R.string.hall_of_fame_nomination_2_text
                Nomination.MAX_DEALS_COUNT -> R.string.hall_of_fame_nomination_3_text
            }
        )

    private fun getNominationIcon(nomination: Nomination): Int =
        when (nomination) {
            Nomination.MAX_WIN_RATE -> R.drawable.pic_hall_of_fame_cup_plus
            Nomination.MAX_TURNOVER -> R.drawable.pic_hall_of_fame_cup_refresh
            Nomination.MAX_DEALS_COUNT -> R.drawable.pic_hall_of_fame_cup_up_down
        }

    private fun getNominationName(nomination: Nomination): String =
        context.getString(
            when (nomination) {
                Nomination.MAX_WIN_RATE -> R.string.hall_of_fame_nomination_1_name
                Nomination.MAX_TURNOVER -> R.string.hall_of_fame_nomination_2_name
                Nomination.MAX_DEALS_COUNT -> R.string.hall_of_fame_nomination_3_name
            }
        )

    /**
     * Only the win-rate page has a gray back image; the other two get null.
     */
    private fun getNominationGrayIcon(nomination: Nomination): Int? =
        when (nomination) {
            Nomination.MAX_WIN_RATE -> R.drawable.pic_hall_of_fame_cup_plus_gray
            Nomination.MAX_TURNOVER -> null
            Nomination.MAX_DEALS_COUNT -> null
        }

    private fun formatNominationValue(nomination: Nomination, value: Double): String =
        when (nomination) {
            // The value is read as a fraction: 0.456 becomes 45.6, which rounds to 46 and gives
            // "46%"; roundToLong throws on NaN.
            Nomination.MAX_WIN_RATE -> "${(value * 100).roundToLong()}%"
            // Turnover is rounded to a whole Long before formatting, so 1234.5 becomes 1235.
            Nomination.MAX_TURNOVER -> elraRenItemsMapper.formatProfit(value.roundToLong())
            // The deal count is rounded and printed plain, so 7.0 gives "7".
            Nomination.MAX_DEALS_COUNT -> value.roundToLong().toString()
        }

    /**
     * The user's own row gets the secondary surface color, and every other row stays transparent.
     */
    fun getItemBackgroundColor(isYou: Boolean): Int =
        if (isYou) R.color.backgroundSecondarySurface else R.color.transparent

    private companion object

    /**
     * Every when in this class is exhaustive over these constants, so a new constant needs a
     * branch in each one or the build fails.
     */
    private enum class Nomination {

        MAX_WIN_RATE,
        MAX_TURNOVER,
        MAX_DEALS_COUNT
    }
}
