package cashback.item

import app.badge.BadgeState
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.store.Result2
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.cashback.Cashback
import com.mimenex.trading.data.types.cashback.CashbackPercentages
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The dashboard's cashback item (AppGraph.cashbackItemPresenter, the mapper of CashbackDashboardViewModel)
 * shows today's cashback to a user with the required status, tomorrow's (with its end time) when today's is empty,
 * and the locked item with the gold percentage to anyone else.
 */
@RunWith(AppHostRunner::class)
class CashbackItemPresenterTest {

    private fun cashback(amount: Long, status: String, availableAt: Long) =
        Cashback("g-$status", amount, "USD", 5, status, Date(availableAt), Date(availableAt + 86_400_000))

    @Test
    fun todaysTomorrowsOrTheLockedCashbackByStatusAndAmount() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val presenter = root.graph.cashbackItemPresenter
        val percentages = CashbackPercentages(gold = 7, vip = 10, premium = 15)
        val tomorrow = cashback(300, Cashback.Status.NEW, 2_000_000)
        fun map(hasStatus: Boolean, vararg cashbacks: Cashback) =
            presenter.observeUiState(Result2.Success(CashbackItemState(hasStatus, percentages, cashbacks.toList(), 2))).data

        assertEquals(
            CashbackItemUiState.Today(BadgeState.Count(1), 500),
            map(true, cashback(500, Cashback.Status.AVAILABLE, 1_000_000), tomorrow),
        )
        assertEquals(
            CashbackItemUiState.Tomorrow(BadgeState.New, 300, 2_000_000),
            map(true, cashback(0, Cashback.Status.AVAILABLE, 1_000_000), tomorrow),
        )
        assertEquals(CashbackItemUiState.Locked(BadgeState.New, "7%"), map(false, tomorrow))
    }
}
