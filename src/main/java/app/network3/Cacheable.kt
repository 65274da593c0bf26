package app.network3

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Used to indicate that the method makes a cacheable API call
 * by setting cache-control header of the request.
 *
 * [CacheControlInterceptor] uses reflection to detect this annotation
 * so that it knows the correct cache-control header for the specific method.
 *
 * Cacheable overrides any cache-control header already set on the request.
 */
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
/**
 * Runtime retention is required, because CacheControlInterceptor reads this annotation by
 * reflection while running.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Cacheable(
    val maxAgeSeconds: Long = -1,
    val noCache: Boolean = false,
    val noStore: Boolean = false,
    val onlyIfCached: Boolean = false
)
