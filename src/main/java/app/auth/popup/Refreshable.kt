/*
 * Declares a single refresh operation that takes no arguments and returns nothing.
 */
package app.auth.popup

interface Refreshable {
  fun refresh()
}
