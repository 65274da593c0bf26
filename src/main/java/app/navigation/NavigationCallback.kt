/*
 * Empty marker interface declaring no members for implementers to provide.
 */
package app.navigation

interface NavigationCallback {
}
