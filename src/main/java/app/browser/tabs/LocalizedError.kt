/*
 * Wraps an error message string in a value type with structural equality.
 */
package app.browser.tabs

data class LocalizedError(val error: String)
