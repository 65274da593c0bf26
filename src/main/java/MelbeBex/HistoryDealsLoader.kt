package MelbeBex

import RenbeTo.AccountManager
import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.rest.api.response.BatchedDataResponse

/**
 * Pages through completed deals, carrying the batch key returned by each response into the next
 * request.
 */
internal abstract class HistoryDealsLoader<T : SingleResponse<out BatchedDataResponse>>(
    private val accountTypeManager: AccountManager,
) {

    /**
     * Null means the next request starts from the first page.
     */
    private var batchKey: String? = null

    // Starts paging from the beginning.
    suspend fun <D : SingleResponse<out BatchedDataResponse>> loadHistory(): D {
        // Reset so that a fresh history load never continues an earlier paging session.
        batchKey = null
        // Unchecked cast: D must match this loader's T.
        return fetchPage() as D
    }

    // Returns null when no batch key is known yet.
    suspend fun <D : SingleResponse<out BatchedDataResponse>> loadNextPage(): D? = takeIf { batchKey != null }
        ?.run { fetchPage() as D }

    // Requests a page and remembers its batch key for the following request.
    private suspend fun fetchPage(): T = requestDeals(
        ric = null,
        limit = PAGE_SIZE,
        status = PAGE_STATUS,
        accountType = accountTypeManager.getAccountType(),
        batchKey = batchKey,
    ).also { batchKey = it.data.batchKey }

    protected abstract suspend fun requestDeals(
        ric: String?,
        limit: Int,
        status: String,
        accountType: String,
        batchKey: String?,
    ): T

    private companion object {
        /**
         * Each request asks for 10 completed deals.
         */
        const val PAGE_SIZE = 10
        const val PAGE_STATUS = "completed"
    }
}
