/*
 * Rejects integer text below minAmount. Text that is not an integer passes unchecked.
 */
package formvalidation

class MinAmountValidator(private val minAmount: Long) : Validator {
    override fun validate(text: String) {
        val amount = text.toLongOrNull()
        if (amount != null && amount < minAmount) throw ValidationException("minAmount", minAmount)
    }
}
