/*
 * Hands out a Lazy2 holder while hiding the type of value it caches.
 */
package app.di3

interface LazyProvider {

    fun create() : Lazy2<*>

}
