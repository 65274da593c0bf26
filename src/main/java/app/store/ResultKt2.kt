/*
 * Helpers over Result2: requireData throws IllegalArgumentException when data is null, and mapData
 * transforms the data but keeps the Loading, Failure or Success state.
 */
package app.store

fun <T : Any> Result2<T?>.requireData(): T {
    return requireNotNull(data) { "Required value was null." }
}

inline fun <I, O> Result2<I>.mapData(map: (I) -> O): Result2<O> {
    val data = this.data
    val out = data?.let { map(it) }
    return when(this) {
        is Result2.Loading -> Result2.Loading(out)
        is Result2.Failure -> Result2.Failure(out)
        is Result2.Success -> Result2.Success(map(this.data))
    }
}
