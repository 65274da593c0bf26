/*
 * Implements EmailTransformer as an identity mapping that returns every email unchanged.
 */
package app.auth.popup

class EmailNormalizer : EmailTransformer {

  override fun transformEmail(email: String): String = email
}
