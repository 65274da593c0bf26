/*
 * Hands out a paged stream of balance history for one requested type and reuses it while that type
 * stays the same. Each new type builds a Pager whose sources ask the repository for pages. Entries
 * whose type is outside the available set are dropped, and the result is cached in the owning
 * scope.
 */
package app.market.history

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.mimenex.trading.data.types.DalsaTraHistory
import com.mimenex.trading.modules.market.MarketRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Builds a paged flow of market balance history, keeps only available types
 * and caches it in the given scope until the requested type changes.
 */
class MarketHistoryPager(
    private val scope: CoroutineScope,
    private val marketRepository: MarketRepository
) {
    private var cachedFlow: Flow<PagingData<DalsaTraHistory>>? = null
    private var queryParams: QueryParams = QueryParams()

    fun historyFlow(type: String?): Flow<PagingData<DalsaTraHistory>> {
        val params = QueryParams(type)
        // Rebuilding only on a changed type keeps loaded pages across repeated calls with the same
        // type, while a new type replaces the flow.
        if (queryParams != params || cachedFlow == null) {
            queryParams = params
            cachedFlow = createPager(type)
                .filterAvailableTypes()
                .cachedIn(scope)
        }
        return requireNotNull(cachedFlow)
    }

    /**
     * Every refresh asks the factory for a new source with the captured type, and each load
     * requests one 20-item page.
     */
    private fun createPager(type: String?): Flow<PagingData<DalsaTraHistory>> = Pager(
        config = PagingConfig(
            pageSize = PAGE_SIZE,
            prefetchDistance = PAGE_SIZE,
            initialLoadSize = PAGE_SIZE,
        ),
        pagingSourceFactory = { createSource(type) }
    ).flow

    private fun createSource(type: String?) = HistoryPagingSource(marketRepository, type)

    /**
     * Filtering runs after paging, so a page can end up with fewer than 20 items.
     */
    private fun Flow<PagingData<DalsaTraHistory>>.filterAvailableTypes() =
        map { pagingData ->
            pagingData.filter { it.type in DalsaTraHistory.Type.AVAILABLE_TYPES }
        }

    private data class QueryParams(
        val type: String? = null
    )

    companion object {
        private const val PAGE_SIZE = 20
    }
}
