/*
 * Carries the failed rule name and its limit. The limit stays 0 for required.
 */
package formvalidation

class ValidationException(val name: String, val limit: Long = 0) : Throwable()
