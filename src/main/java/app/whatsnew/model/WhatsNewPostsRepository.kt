/*
 * Builds a paged stream of what's-new list items and caches it; the Pager gets a new
 * WhatsNewPagingSource each time it asks for one. The first getPagingData call creates the stream
 * and shares it in the scope. Later calls invalidate the current source to force a reload. close
 * drops the stream, so the next call builds a new one.
 */
package app.whatsnew.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.recyclerview.delegate.DelegateItem
import app.whatsnew.ui.WhatsNewPostMapper
import app.whatsnew2.WhatsNewPostsManager

class WhatsNewPostsRepository(
    private val scope: CoroutineScope,
    private val whatsNewInteractor: WhatsNewPostsManager,
    private val whatsNewPostPreviewAdapterMapper: WhatsNewPostMapper
) {
    companion object {
        private const val pageSize: Int = 10
    }

    private var pagingData: Flow<PagingData<DelegateItem>>? = null

    private var pagingSource: WhatsNewPagingSource? = null

    /**
     * All three sizes equal pageSize (10). The first load and each later page hold 10 items, and
     * the next page is fetched within 10 items of the end.
     */
    private fun createPagingDataFlow(): Flow<PagingData<DelegateItem>> {
        val dispatcherSource = Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = pageSize,
                initialLoadSize = pageSize,
            ),
            pagingSourceFactory = ::createPagingSource
        )
        return dispatcherSource.flow
    }

    /**
     * Keeping the newest source lets getPagingData invalidate the one the Pager currently uses.
     */
    private fun createPagingSource(): WhatsNewPagingSource {
        return WhatsNewPagingSource(whatsNewInteractor, whatsNewPostPreviewAdapterMapper, pageSize).also {
            pagingSource = it
        }
    }

    fun close() {
        pagingData = null
        // Cancelling the scope's children stops the cachedIn sharing; the next getPagingData shares in the same scope.
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Повторный вызов возвращает закешированный поток и инвалидирует текущий источник
     */
    fun getPagingData() = pagingData.let {
        if (it == null) {
            createPagingDataFlow().cachedIn(scope).also {
                pagingData = it
            }
        } else {
            // After invalidation the Pager calls createPagingSource for a fresh source and
            // reloads. If no source exists yet, this step does nothing.
            pagingSource?.invalidate()
            it
        }
    }

}
