/*
 * Wraps a failure cause so availability errors are reported under their own type.
 */
package brironia.availability

internal class AvailabilityException(cause: Throwable) : Throwable(cause)
