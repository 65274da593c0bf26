/*
 * Wraps any Throwable as the cause of a new Throwable and adds no fields.
 */
package app.auth.google

class LineAuthWrapperException(cause: Throwable) : Throwable(cause)
