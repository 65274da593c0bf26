/*
 * Kind of money movement an alert refers to; stored in the alert payload's type field.
 */
package transactions.alert

enum class TransactionType {
    DEPOSIT, WITHDRAW
}
