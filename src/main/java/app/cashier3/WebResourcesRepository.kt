/*
 * Keeps a disk cache of web resources in a "cashier" folder under the app cache, plus an in-memory
 * set of the relative paths already cached. downloadAllAssets fetches the dependency list and then
 * each dependency's resource list, both concurrently. It filters each list and downloads the
 * missing resources in parallel, writing each to disk before recording it. getCachedFile answers
 * from the set alone, and clear empties both the disk and the set.
 */
package app.cashier3

import android.content.Context
import app.core2.listRelativeFiles
import app.core2.saveToFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.io.File
import java.util.Collections

class WebResourcesRepository internal constructor(context: Context, cashierWebResourcesLoader: CashierRepository) {

    private val loader = cashierWebResourcesLoader
    private val cacheDir = File(context.cacheDir.absolutePath, "cashier")
    /**
     * The set is seeded from files already on disk. It is synchronized because parallel downloads
     * add to it.
     */
    private val cachedPaths = Collections.synchronizedSet<String>(
        cacheDir.listRelativeFiles()
    )

    fun getCachedFile(path: String): File? {
        return if (cachedPaths.contains(path)) {
            File(cacheDir, path)
        } else {
            null
        }
    }

    fun clear() {
        cacheDir.deleteRecursively()
        cachedPaths.clear()
    }

    suspend fun downloadAllAssets() {
        coroutineScope {
            loader.getDependencies().orEmpty().map { path ->
                downloadFilteredAssets(path)
            }.awaitAll()
        }
    }

    // Downloads every resource listed under the given path that is not cached yet and passes its path filter.
    private fun CoroutineScope.downloadFilteredAssets(path: String): Deferred<Unit> = async {
        // Dependency paths double as keys into pathHandlers. A path with no entry there accepts
        // every resource.
        loader.getResources(path).orEmpty()
            .filter { it !in cachedPaths && (pathHandlers[path] ?: AcceptAllPathFilter).accepts(it) }
            .map { downloadAndCache(it) }
            .awaitAll()
    }

    private fun CoroutineScope.downloadAndCache(path: String): Deferred<Unit> = async {
        val cachedFile = resolveInCacheDir(path) ?: return@async
        val raw = loader.downloadResource(path) ?: return@async
        raw.saveToFile(cachedFile)
        // The path is recorded only after saveToFile returns, so lookups never see a file before
        // it is written.
        cachedPaths.add(path)
    }

    private fun resolveInCacheDir(path: String): File? {
        val base = cacheDir.canonicalFile
        val file = File(base, path).canonicalFile
        // Rejects paths that escape the cache. For example, "../x" resolves outside base and
        // yields null. An empty path also yields null, because it resolves to base itself.
        return if (file != base && file.toPath().startsWith(base.toPath())) file else null
    }

    companion object {
        private val pathHandlers = mapOf(
            "/asset-list.json" to CssPathMatcher
        )
    }
}
