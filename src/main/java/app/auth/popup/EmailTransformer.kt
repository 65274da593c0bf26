/*
 * Contract for mapping one email string to another.
 */
package app.auth.popup

interface EmailTransformer {
    fun transformEmail(email: String): String
}
