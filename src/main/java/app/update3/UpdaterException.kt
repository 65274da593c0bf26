/*
 * Open base of the updater errors; subclasses pass a preformatted message.
 */
package app.update3

open class UpdaterException(message: String): Throwable(message) {
    companion object
}
