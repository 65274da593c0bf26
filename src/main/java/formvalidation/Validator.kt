/*
 * Each rule returns normally on valid text, and the shown rules throw ValidationException on
 * failure.
 */
package formvalidation

interface Validator {
    fun validate(text: String)
}
