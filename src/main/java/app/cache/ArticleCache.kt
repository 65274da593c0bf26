/*
 * Holds articles in memory by id, with one Mutex serializing every map access.
 */
package app.cache

import app.cache.Article
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ArticleCache {
    private val articles = mutableMapOf<Long, Article>()
    private val mutex = Mutex()

    suspend fun store(article: Article) {
        // An article with an already stored id replaces the earlier entry.
        mutex.withLock { articles[article.id] = article }
    }

    suspend fun find(id: Long): Article? {
        mutex.withLock { return articles[id] }
    }
}
