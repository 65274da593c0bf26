/*
 * Throwable with a fixed message, raised when no repeatable payment method exists.
 */
package app.cashier.repeat

class RepeatablePaymentNotFoundException : Throwable(message = "No repeatable payment method found")
