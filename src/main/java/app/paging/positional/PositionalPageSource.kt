package app.paging.positional

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.ApiException2
import app.network.RequestException

abstract class PositionalPageSource<VALUE : Any>(
        private val firstPageIndex: Int,
        private val pageSize: Int
) : PagingSource<Int, VALUE>() {

    /**
     * An empty list returned here marks the end of the data, because loadPage then sets no next
     * key.
     */
    abstract suspend fun loadItems(page: Int, count: Int): List<VALUE>

    private suspend fun loadPage(requestedPage: Int, requestedSize: Int): LoadResult<Int, VALUE> {
        val list = loadItems(requestedPage, requestedSize)
        // The first load may cover several pages, so the next key skips past all of them
        val nextKey: Int? = if (list.isNotEmpty()) {
            if (requestedPage == firstPageIndex) {
                // Integer division: with firstPageIndex 1, pageSize 20 and a load size of 60, the
                // next key is 1 + 3 = 4; with 50, it is 1 + 2 = 3.
                firstPageIndex + (requestedSize / pageSize)
            } else {
                requestedPage + 1
            }
        } else null

        // A null previous key at the first page stops loading backward.
        val prevKey = if (requestedPage > firstPageIndex) requestedPage - 1 else null
        return LoadResult.Page(list, prevKey, nextKey)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VALUE> {
        return try {
            // A refresh or the initial load has no key, so it starts from the first page.
            val requestedPage = params.key ?: firstPageIndex
            val requestedSize = params.loadSize
            loadPage(requestedPage, requestedSize)
        } catch (exception: RequestException) {
            // Only these two exception types become error results; any other exception leaves load
            // uncaught.
            LoadResult.Error(exception)
        } catch (exception: ApiException2) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, VALUE>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                when {
                    // The previous key plus one gives back the anchor page's own key.
                    anchorPage.prevKey != null -> anchorPage.prevKey!! + 1
                    anchorPage.nextKey != null -> firstPageIndex
                    else -> null
                }
            }
        }
    }
}
