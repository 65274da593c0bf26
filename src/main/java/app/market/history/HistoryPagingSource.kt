package app.market.history

import app.paging.positional.AnchorPagingSource
import app.paging.positional.PageData
import com.mimenex.trading.data.types.DalsaTraHistory
import com.mimenex.trading.modules.market.MarketRepository

/**
 * PagingSource that loads pages of market balance history of the given type
 * from the repository, starting at an anchor.
 */
class HistoryPagingSource(
    private val marketRepository: MarketRepository,
    private val dalsaTraHistoryType: String?,
) : AnchorPagingSource<DalsaTraHistory>() {
    /**
     * The anchor goes straight to the repository as the cursor and count as the load size; a null
     * type is passed through unchanged.
     */
    override suspend fun loadPage(
        anchor: Long?,
        count: Int,
    ): PageData<DalsaTraHistory> = marketRepository.fetchBalanceHistory(
        paginationAnchor = anchor,
        size = count,
        type = dalsaTraHistoryType,
    )
}
