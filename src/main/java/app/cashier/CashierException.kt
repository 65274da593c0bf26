/*
 * Declares a Throwable subclass with no constructor parameters, so it carries no message or cause.
 */
package app.cashier

class CashierException(
) : Throwable()
