/*
 * Gives profile.menu2's InAppUpdateState a name in the uistate package.
 */
package uistate

typealias InAppUpdateState = profile.menu2.InAppUpdateState
