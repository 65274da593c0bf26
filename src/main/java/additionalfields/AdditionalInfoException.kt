/*
 * Declares a bare Throwable subclass with no message, cause or fields.
 */
package additionalfields

class AdditionalInfoException : Throwable()
