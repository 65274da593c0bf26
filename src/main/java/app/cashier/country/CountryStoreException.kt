/*
 * Module-internal throwable that carries another failure as its cause.
 */
package app.cashier.country

internal class CountryStoreException(cause: Throwable) : Throwable(cause)
