/*
 * Assembles the cashback screen's list and wraps it in JaldaToState. Users with the required
 * status get a level-percent row, an optional today section, an optional tomorrow section, a
 * history header and history rows. Other users get only an upgrade row showing the gold
 * percentage. Rows for the current, future and past cashbacks come from the injected mappers. The
 * class also exposes helpers for formatting money and countdowns.
 */
package app.cashback3

import app.cashback.ui.CashbackLevelItemVO
import app.cashback.ui.CashbackUpgradeStatusItemVO
import app.datetime.CountdownFormatter
import app.money.MoneyFormatter
import resources.resSource
import app.compose.header.HeaderItemVO
import com.mimenex.trading.R
import com.mimenex.trading.data.types.cashback.findActualCashback
import com.mimenex.trading.data.types.cashback.findFutureCashback
import com.mimenex.trading.data.types.status.isGold
import com.mimenex.trading.data.types.status.isPremium
import com.mimenex.trading.data.types.status.isVip
import compose.ext.Identifiable

class CashbackListMapper(
    private val timerFormatter: CountdownFormatter,
    private val moneyFormatter: MoneyFormatter,
    private val actualCashbackMapper: CashbackItemMapper,
    private val futureCashbackMapper: CashbackMapper,
    private val cashbackHistoryMapper: CashbackHistoryMapper
) {

    private fun levelPercentItem(state: CashbackState): CashbackLevelItemVO {
        // Gold is checked before vip, and vip before premium, so the first matching flag decides.
        // A user matching none gets an empty percent, which renders as just "%".
        val percent = when {
            state.userStatus.isGold -> state.cashbackPercentages.gold
            state.userStatus.isVip -> state.cashbackPercentages.vip
            state.userStatus.isPremium -> state.cashbackPercentages.premium
            else -> ""
        }
        return CashbackLevelItemVO(cashbackPercent = "$percent%")
    }

    private fun cashbackPercentItem(cashbackPercent: Int): CashbackUpgradeStatusItemVO {
        return CashbackUpgradeStatusItemVO(cashbackPercent = "$cashbackPercent%")
    }

    private fun buildListItems(state: CashbackState) = buildList<Identifiable> {
        // The order of the adds is the on-screen order. The history header is always added, and
        // toHistoryItems returns at least one row to follow it.
        if (state.hasRequiredUserStatus) {
            add(levelPercentItem(state))
            addAll(actualCashbackItems(state))
            addAll(futureCashbackItems(state))
            add(historyHeader)
            addAll(cashbackHistoryMapper.toHistoryItems(state.cashbacks))
        } else {
            add(cashbackPercentItem(state.cashbackPercentages.gold))
        }
    }

    private fun actualCashbackItems(state: CashbackState): List<Identifiable> {
        // With no actual cashback, both the today header and its row are dropped, so the header
        // never shows alone.
        val actualCashback = state.cashbacks.findActualCashback() ?: return emptyList()
        return listOf(
            todayHeader,
            actualCashbackMapper.toCashbackItem(
                cashback = actualCashback,
                isPremium = state.userStatus.isPremium,
                isLoading = state.isReceiveCashbackLoading
            )
        )
    }

    private fun futureCashbackItems(state: CashbackState): List<Identifiable> {
        // With no future cashback, the tomorrow header is dropped along with the row.
        val futureCashback = state.cashbacks.findFutureCashback() ?: return emptyList()
        return listOf(
            tomorrowHeader,
            futureCashbackMapper.toItem(futureCashback)
        )
    }

    fun formatMoney(balance: Long): String = moneyFormatter.fromCents(balance)

    fun formatTime(timeMs: Long): String = timerFormatter.format3(timeMs)

    fun toUiState(state: CashbackState): JaldaToState {
        return JaldaToState(listItems = buildListItems(state))
    }

    companion object {
        /**
         * The headers are built once in the companion and reused by every list build.
         */
        val todayHeader = HeaderItemVO("Today", resSource(R.string.cahsback_today_title))
        val tomorrowHeader = HeaderItemVO("Tomorrow", resSource(R.string.cashback_tommorow_title))
        val historyHeader = HeaderItemVO("History", resSource(R.string.cahsback_history_title))
    }
}
