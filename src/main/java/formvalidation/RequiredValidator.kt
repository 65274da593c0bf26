/*
 * Rejects only empty text, so text made only of whitespace passes.
 */
package formvalidation

class RequiredValidator : Validator {
    override fun validate(text: String) {
        if (text.isEmpty()) throw ValidationException("required")
    }
}
