/*
 * Serves what's-new posts page by page: each request asks the posts manager for that page and
 * count, and turns every post into a list item through the mapper.
 */
package app.whatsnew.model

import app.paging.positional.PositionalPageSource
import app.recyclerview.delegate.DelegateItem
import app.whatsnew.ui.WhatsNewPostMapper
import app.whatsnew2.WhatsNewPostsManager

class WhatsNewPagingSource(
    private val whatsNewInteractor: WhatsNewPostsManager,
    private val whatsNewPostPreviewAdapterMapper: WhatsNewPostMapper,
    pageSize: Int
): PositionalPageSource<DelegateItem>(0, pageSize) {
    override suspend fun loadItems(
        page: Int,
        count: Int
    ): List<DelegateItem> {
        val posts = whatsNewInteractor.loadPosts(page, count)
        // There is one item per post, in the manager's order; an empty page gives an empty list.
        return posts.map(whatsNewPostPreviewAdapterMapper::toItem)
    }
}
