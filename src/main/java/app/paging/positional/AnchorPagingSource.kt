/*
 * Turns a subclass's loadPage into forward-only Paging loads keyed by a Long anchor, passing each
 * page's anchor on as the next key; request and API failures become error results instead of
 * exceptions.
 */
package app.paging.positional

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.ApiException
import app.network.RequestException

abstract class AnchorPagingSource<VALUE : Any> : PagingSource<Long, VALUE>() {

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, VALUE> {
        return try {
            val page = loadPage(params.key, params.loadSize)
            // An empty page means there is nothing left to load after it
            val next = if (page.content.isEmpty()) null else page.paginationAnchor
            LoadResult.Page(
                data = page.content,
                prevKey = null,
                nextKey = next
            )
        } catch (exception: RequestException) {
            LoadResult.Error(exception)
        } catch (exception: ApiException) {
            LoadResult.Error(exception)
        }
    }


    override fun getRefreshKey(state: PagingState<Long, VALUE>): Long? {
        // Refresh ignores the current scroll position and reloads from a null first key.
        return null
    }

    abstract suspend fun loadPage(anchor: Long?, count: Int): PageData<VALUE>

}
