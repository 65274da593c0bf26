/*
 * Three-state result that carries optional data; Loading and Failure default it to null, while
 * Success requires a value.
 */
package app.store

sealed class Result2<out T> {
    abstract val data: T?

    data class Loading<T>(override val data: T? = null) : Result2<T>()
    data class Failure<T>(override val data: T? = null) : Result2<T>()
    data class Success<T>(override val data: T) : Result2<T>()
}
