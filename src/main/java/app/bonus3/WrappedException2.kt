/*
 * Throwable that carries another throwable as its cause and adds nothing else.
 */
package app.bonus3

class WrappedException2(cause: Throwable) : Throwable(cause)
