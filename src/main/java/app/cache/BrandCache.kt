/*
 * Holds brands in memory keyed by channel id, with one Mutex serializing every map access.
 */
package app.cache

import app.cache.Brand
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BrandCache {
    private val brands = mutableMapOf<String, Brand>()
    private val mutex = Mutex()

    suspend fun store(brand: Brand) {
        mutex.withLock { brands[brand.channelId] = brand }
    }

    suspend fun find(channelId: String): Brand? {
        // Returns null when no brand was stored for that channel id.
        mutex.withLock { return brands[channelId] }
    }
}
