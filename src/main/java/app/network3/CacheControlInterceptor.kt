/*
 * Applies per-endpoint cache-control directives declared with @Cacheable on the methods of an API
 * class. The constructor scans apiClass once and keeps only the attributes that differ from the
 * annotation's defaults. It files each config under a request id from RequestIds. At request time,
 * intercept hashes the path and HTTP method and looks up the config. It then builds the
 * CacheControl once under a lock, reuses it, and replaces the request's cache-control.
 */
package app.network3

import android.net.Uri
import java.util.concurrent.TimeUnit
import app.cookies.RequestIds
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheControlInterceptor(
    apiClass: Class<*>,
    baseUrl: String
) : Interceptor {

    /**
     * A field stays null when the annotation left that attribute at its default, so
     * buildCacheControl emits only the directives that were set explicitly.
     */
    private class MethodCacheConfig {
        var maxAgeSeconds: Long? = null
        var noCache: Boolean? = null
        var noStore: Boolean? = null
        var onlyIfCached: Boolean? = null
    }

    /**
     * Written only during init and only read afterwards.
     */
    private val methodConfigs = HashMap<Int, MethodCacheConfig>()

    /**
     * Filled lazily from intercept, which can run on several threads, so every access goes through
     * synchronized.
     */
    private val cacheControls = HashMap<Int, CacheControl>()

    init {
        var defaultNoCache: Boolean? = null
        try {
            // Reads the attribute's declared default by reflection. If the lookup fails, the
            // default stays null, and that attribute is never copied into any config.
            defaultNoCache = Cacheable::class.java.getMethod("noCache").defaultValue as Boolean?
        } catch (e: NoSuchMethodException) {
        }
        var defaultNoStore: Boolean? = null
        try {
            defaultNoStore = Cacheable::class.java.getMethod("noStore").defaultValue as Boolean?
        } catch (e: NoSuchMethodException) {
        }

        var defaultOnlyIfCached: Boolean? = null
        try {
            defaultOnlyIfCached = Cacheable::class.java.getMethod("onlyIfCached").defaultValue as Boolean?
        } catch (e: NoSuchMethodException) {
        }

        var defaultMaxAgeSeconds: Long? = null
        try {
            defaultMaxAgeSeconds = Cacheable::class.java.getMethod("maxAgeSeconds").defaultValue as Long?
        } catch (e: NoSuchMethodException) {
        }

        // requireNotNull makes construction fail when the base URL has no path.
        val prefix = requireNotNull(Uri.parse(baseUrl).encodedPath)
        for (method in apiClass.methods) {
            val cacheable = method.getAnnotation(Cacheable::class.java)
            if (cacheable != null) {
                var changed = false
                val methodConfig = MethodCacheConfig()
                if (defaultNoCache != null && cacheable.noCache != defaultNoCache) {
                    methodConfig.noCache = (cacheable.noCache)
                    changed = true
                }

                if (defaultNoStore != null && cacheable.noStore != defaultNoStore) {
                    methodConfig.noStore = (cacheable.noStore)
                    changed = true
                }

                if (defaultOnlyIfCached != null && cacheable.onlyIfCached != defaultOnlyIfCached) {
                    methodConfig.onlyIfCached = (cacheable.onlyIfCached)
                    changed = true
                }

                // maxAgeSeconds defaults to -1, so @Cacheable(maxAgeSeconds = 60) stores only 60.
                // An annotation with no arguments leaves changed false, and the method gets no
                // entry.
                if (defaultMaxAgeSeconds != null && cacheable.maxAgeSeconds != defaultMaxAgeSeconds) {
                    methodConfig.maxAgeSeconds = cacheable.maxAgeSeconds
                    changed = true
                }

                if (changed) {
                    // Annotations that RequestIds rejects with IllegalArgumentException or maps to
                    // 0 are skipped. The first non-zero id wins, so each method is registered
                    // under at most one id.
                    for (annotation in method.annotations) {
                        try {
                            val requestId = RequestIds.requestId(prefix, annotation)
                            if (requestId != 0) {
                                methodConfigs[requestId] = methodConfig
                                break
                            }
                        } catch (e: IllegalArgumentException) {

                        }
                    }
                }
            }
        }
    }

    private fun buildCacheControl(methodCacheControlConfig: MethodCacheConfig): CacheControl {
        val cacheControlBuilder = CacheControl.Builder()
        if (methodCacheControlConfig.noCache == true) {
            cacheControlBuilder.noCache()
        }
        if (methodCacheControlConfig.noStore == true) {
            cacheControlBuilder.noStore()
        }
        if (methodCacheControlConfig.maxAgeSeconds != null) {
            // The Long is narrowed to Int because the builder takes an Int count of seconds.
            cacheControlBuilder.maxAge(methodCacheControlConfig.maxAgeSeconds!!.toInt(), TimeUnit.SECONDS)
        }
        if (methodCacheControlConfig.onlyIfCached == true) {
            cacheControlBuilder.onlyIfCached()
        }
        return cacheControlBuilder.build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val requestId = RequestIds.computeHash(request.url.encodedPath, request.method)

        // return config if method has config
        val methodCacheControlConfig = methodConfigs[requestId]
        if (methodCacheControlConfig != null) {
            // compute and store cache control if not set
            val cacheControl = synchronized(cacheControls) {
                // getOrPut inside the lock means concurrent requests for the same id build the
                // CacheControl once and then share it.
                cacheControls.getOrPut(requestId) { buildCacheControl(methodCacheControlConfig) }
            }

            // override request's existing cache control config
            request = request.newBuilder()
                .cacheControl(cacheControl)
                .build()
        }

        // Requests whose id has no config pass through unchanged.
        return chain.proceed(request)
    }
}
