package app.auth3

/**
 * Represents the result of an operation: either [Success] carrying a value or [Failure] carrying an error.
 *
 * @param T The type of the success value.
 * @param E The type of the error value.
 */
sealed class Result2<out T, out E> {
    /**
     * Nothing as the error type lets Success stand in for any Result2<T, E> through covariance.
     */
    data class Success<out T>(val value: T) : Result2<T, Nothing>()

    data class Failure<out E>(val error: E) : Result2<Nothing, E>()
}
