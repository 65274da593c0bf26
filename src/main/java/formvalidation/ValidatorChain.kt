/*
 * Runs validators in list order and stops at the first throw, so each call reports at most one
 * failure.
 */
package formvalidation

class ValidatorChain(private val validators: List<Validator>) {
    fun validate(text: String) {
        validators.forEach { v -> v.validate(text) }
    }
}
