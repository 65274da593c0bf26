/*
 * Throwable that carries another failure as its cause and nothing else.
 */
package app.bonus3

class WrappedException(cause: Throwable) : Throwable(cause)
