/*
 * Re-exports the auth popup's TabManager type under this package.
 */
package app.tabs

typealias TabManager = app.auth.popup.TabManager
