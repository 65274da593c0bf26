/*
 * Models an outcome as either Success carrying a value or Failure carrying a Throwable; because T
 * is covariant and Failure extends Result2<Nothing>, one Failure fits any Result2<T>.
 */
package chat.repository

sealed class Result2<out T> {
    class Success<out T>(val value: T): Result2<T>() {
        override fun equals(other: Any?): Boolean {
            // Equality is by wrapped value, so Success(1) equals another Success(1).
            return this === other || other is Success<*> && value == other.value
        }

        override fun hashCode(): Int {
            // A null value hashes to 0.
            return value.hashCode()
        }

        override fun toString(): String {
            return "Success(value=$value)"
        }
    }

    class Failure(val cause: Throwable): Result2<Nothing>() {
        private val message: String = cause.message ?: ""

        override fun equals(other: Any?): Boolean {
            return this === other || other is Failure && cause == other.cause
        }

        override fun hashCode(): Int {
            return cause.hashCode()
        }

        override fun toString(): String {
            return "Failure(cause=$cause)"
        }
    }
}
