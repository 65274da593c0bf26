/*
 * Wraps any Throwable as the cause of a public throwable type.
 */
package app.cashier.country

class CountryLoadException(cause: Throwable) : Throwable(cause)
