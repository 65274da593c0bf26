/*
 * A throwable that carries only a message and no cause.
 */
package app.auth.popup

class ProcessingException(
    message: String,
) : Throwable(message)
