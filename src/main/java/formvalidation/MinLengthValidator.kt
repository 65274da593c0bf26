/*
 * Rejects text with fewer than minLength characters and reports the limit when it fails.
 */
package formvalidation

class MinLengthValidator(private val minLength: Long) : Validator {
    override fun validate(text: String) {
        if (text.length < minLength) throw ValidationException("minLength", minLength)
    }
}
