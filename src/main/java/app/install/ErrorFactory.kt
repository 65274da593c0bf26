/*
 * Maps a numeric error code to one of three private Throwable subclasses that carry the given
 * message.
 */
package app.install

class ErrorFactory {
    /**
     * Code 10 gives PrimaryError, 40 gives SecondaryError, and any other code gives GenericError.
     */
    fun createError(code: Int, message: String): Throwable =
        when(code) {
            10 -> PrimaryError(message)
            40 -> SecondaryError(message)
            else -> GenericError(message)
        }

    private class PrimaryError(message: String) : Throwable(message)
    private class SecondaryError(message: String) : Throwable(message)
    private class GenericError(message: String) : Throwable(message)

    companion object
}
