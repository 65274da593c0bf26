/*
 * A memory cache that stores nothing: puts and trims are ignored, lookups return null and contains
 * is always false.
 */
package app.cache.memory

import AssetTabItem.CacheEntry
import android.graphics.Bitmap
import freeze.coil.memory.MemoryCache

object NoOpMemoryCache : BitmapMemoryCache {
    override fun get(key: MemoryCache.Key): CacheEntry? = null

    override fun put(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean, size: Int) = Unit

    override fun trimMemory(level: Int) = Unit

    override fun contains(bitmap: Bitmap): Boolean = false
}
